/*
 * Collects the ten child views of the activity_lesson_group_process_detail_together_case layout
 * into typed fields. Among them are a TabLayout, an AutoHeightViewPager, a NestedScrollView, a
 * LinearLayout named operate, and the cancel and publish TextViews. The inflate overloads inflate
 * the layout and delegate to bind, which can also be used on an existing root. bind finds every
 * child in alphabetical field order, casts the root to ConstraintLayout and returns a binding in
 * which no field is null. Any absent child ends the search with a NullPointerException naming it.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AutoHeightViewPager;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonGroupProcessDetailTogetherCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Held as a plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View diff;

  @NonNull
  public final CheckableTextView difference;

  @NonNull
  public final TextView initCaseDiff;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final LinearLayout operate;

  @NonNull
  public final TextView publish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityLessonGroupProcessDetailTogetherCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull View diff, @NonNull CheckableTextView difference,
      @NonNull TextView initCaseDiff, @NonNull LayoutTitle layoutTitle, @NonNull LinearLayout operate,
      @NonNull TextView publish, @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.diff = diff;
    this.difference = difference;
    this.initCaseDiff = initCaseDiff;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.publish = publish;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailTogetherCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailTogetherCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attachment, when requested, happens through addView on
    // parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail_together_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailTogetherCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is overwritten before each search. If tabLayout were the first absent view,
    // eight lookups would succeed and the break would leave id equal to R.id.tabLayout for the
    // message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.diff;
      // diff is looked up as a View, so any view type with this id is accepted.
      View diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.difference;
      CheckableTextView difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
        break missingId;
      }

      id = R.id.initCaseDiff;
      TextView initCaseDiff = ViewBindings.findChildViewById(rootView, id);
      if (initCaseDiff == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.operate;
      LinearLayout operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The declared type fixes the cast: a view with this id that is not an AutoHeightViewPager
      // throws ClassCastException here instead of breaking.
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLessonGroupProcessDetailTogetherCaseBinding(
          (ConstraintLayout) rootView, cancel, diff, difference, initCaseDiff, layoutTitle,
          operate, publish, scrollView, tabLayout, viewPager);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
