/*
 * Gives typed access to the views of the activity_lesson_group_create_simple layout, whose root is
 * a ConstraintLayout. Both inflate overloads build the view tree from that layout and pass its
 * root to bind, which finds each required child by id in a fixed order. bind either returns a
 * binding with all nine fields set or throws naming the first id it could not find, so a caller
 * never sees a partly filled binding. The fields are final and are set once, in the private
 * constructor.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.SwipeViewPager;

public final class ActivityLessonGroupCreateSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final CheckableTextView step11;

  @NonNull
  public final CheckableTextView step12;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final CheckableTextView step21;

  @NonNull
  public final CheckableTextView step22;

  @NonNull
  public final SwipeViewPager viewPager;

  /**
   * Private, so the only way in is bind, which has already checked every view for null before
   * calling here.
   */
  private ActivityLessonGroupCreateSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull LayoutTitle layoutTitle, @NonNull LinearLayout step1,
      @NonNull CheckableTextView step11, @NonNull CheckableTextView step12,
      @NonNull LinearLayout step2, @NonNull CheckableTextView step21,
      @NonNull CheckableTextView step22, @NonNull SwipeViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutTitle = layoutTitle;
    this.step1 = step1;
    this.step11 = step11;
    this.step12 = step12;
    this.step2 = step2;
    this.step21 = step21;
    this.step22 = step22;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupCreateSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and stays detached, for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCreateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot is false so
    // inflate returns the layout's own root, and attaching is done by hand below. With
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lesson_group_create_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCreateSimpleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. Example: if step1_2 is missing, indicator through step1_1 are found, id
    // stays at R.id.step1_2, and the message names that id.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_1;
      CheckableTextView step11 = ViewBindings.findChildViewById(rootView, id);
      if (step11 == null) {
        break missingId;
      }

      id = R.id.step1_2;
      CheckableTextView step12 = ViewBindings.findChildViewById(rootView, id);
      if (step12 == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_1;
      CheckableTextView step21 = ViewBindings.findChildViewById(rootView, id);
      if (step21 == null) {
        break missingId;
      }

      id = R.id.step2_2;
      CheckableTextView step22 = ViewBindings.findChildViewById(rootView, id);
      if (step22 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root passed to bind throws
      // ClassCastException here.
      return new ActivityLessonGroupCreateSimpleBinding((ConstraintLayout) rootView, indicator,
          layoutTitle, step1, step11, step12, step2, step21, step22, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
