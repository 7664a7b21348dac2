/*
 * Gives typed access to the views of the activity_lesson_group_process_detail layout without
 * repeated id lookups. Both inflate overloads produce a root view and pass it to bind. bind looks
 * up each required child by id. If a child is absent, bind stops at the first missing one and
 * throws with that id's resource name. Otherwise it builds the instance through the private
 * constructor, and the fields then keep those view references for the binding's lifetime.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.HorizontalStepView;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.NoSwipeViewPager;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLessonGroupProcessDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, so bind never searches for it separately.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final CheckableTextView lesson;

  @NonNull
  public final CheckableTextView mainer;

  @NonNull
  public final HorizontalStepView stepView;

  @NonNull
  public final CheckableTextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Private, so every instance comes from bind and every field here has already passed a null
   * check.
   */
  private ActivityLessonGroupProcessDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull LayoutTitle layoutTitle, @NonNull CheckableTextView lesson,
      @NonNull CheckableTextView mainer, @NonNull HorizontalStepView stepView,
      @NonNull CheckableTextView timestamp, @NonNull TextView title,
      @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.layoutTitle = layoutTitle;
    this.lesson = lesson;
    this.mainer = mainer;
    this.stepView = stepView;
    this.timestamp = timestamp;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no layout parameters from a container, and the
    // caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first missing view, and the code after the block reports that view. Lookups run
    // in field order, so with several absent views only the earliest is named.
    missingId: {
      id = R.id.appbar;
      // The search result is cast to the declared type on assignment. A view of another class
      // under this id fails with ClassCastException rather than reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root is taken by cast instead of by search, because the child search only looks below
      // the root. A root that is not a CoordinatorLayout throws ClassCastException here, after the
      // appbar check has passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lesson;
      CheckableTextView lesson = ViewBindings.findChildViewById(rootView, id);
      if (lesson == null) {
        break missingId;
      }

      id = R.id.mainer;
      CheckableTextView mainer = ViewBindings.findChildViewById(rootView, id);
      if (mainer == null) {
        break missingId;
      }

      id = R.id.stepView;
      HorizontalStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      CheckableTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLessonGroupProcessDetailBinding((CoordinatorLayout) rootView, appbar,
          coordinator, layoutTitle, lesson, mainer, stepView, timestamp, title, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
