/*
 * Gives typed access to the views of the lesson group create layout, whose root is a
 * ConstraintLayout holding a title bar, step markers, an indicator and a swipe view pager. inflate
 * builds the tree from the layout resource and hands it to bind. bind looks up each child in a
 * fixed order and either builds the binding or throws, naming the first missing id. The fields are
 * final, so a binding stays tied to the tree it was built from.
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

public final class ActivityLessonGroupCreateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; all child fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final LayoutTitle layoutTitle;

  /**
   * Bound from the id step1_1: the underscore is dropped, so step11 means step one item one, not
   * step eleven. step12, step21, step22, step31 and step32 follow the same rule.
   */
  @NonNull
  public final CheckableTextView step11;

  @NonNull
  public final CheckableTextView step12;

  /**
   * Unlike its neighbours this is a LinearLayout, not a CheckableTextView, despite sharing the
   * step2 prefix with step21 and step22.
   */
  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final CheckableTextView step21;

  @NonNull
  public final CheckableTextView step22;

  @NonNull
  public final CheckableTextView step31;

  @NonNull
  public final CheckableTextView step32;

  @NonNull
  public final SwipeViewPager viewPager;

  private ActivityLessonGroupCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull LayoutTitle layoutTitle, @NonNull CheckableTextView step11,
      @NonNull CheckableTextView step12, @NonNull LinearLayout step2,
      @NonNull CheckableTextView step21, @NonNull CheckableTextView step22,
      @NonNull CheckableTextView step31, @NonNull CheckableTextView step32,
      @NonNull SwipeViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutTitle = layoutTitle;
    this.step11 = step11;
    this.step12 = step12;
    this.step2 = step2;
    this.step21 = step21;
    this.step22 = step22;
    this.step31 = step31;
    this.step32 = step32;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree comes back detached and with no container to resolve
    // its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so that inflate returns the layout's own root, which bind needs.
    // The parent is used only for layout parameters and is attached explicitly below.
    View root = inflater.inflate(R.layout.activity_lesson_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming the missing view. A full set of lookups returns from
    // inside the block, so the lines after it run only on failure.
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

      // The resource id keeps its underscore while the local variable and field drop it.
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

      id = R.id.step3_1;
      CheckableTextView step31 = ViewBindings.findChildViewById(rootView, id);
      if (step31 == null) {
        break missingId;
      }

      id = R.id.step3_2;
      CheckableTextView step32 = ViewBindings.findChildViewById(rootView, id);
      if (step32 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException here.
      return new ActivityLessonGroupCreateBinding((ConstraintLayout) rootView, indicator,
          layoutTitle, step11, step12, step2, step21, step22, step31, step32, viewPager);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
