/*
 * Gives typed access to the activity_lesson_group_process_detail_feedback_discussion layout, whose
 * root is a ConstraintLayout, as are the anchor and starSummary children. The inflate overloads
 * build the tree and pass its root to bind, which looks up all sixteen children by id in
 * alphabetical order and returns a binding only when every one is found. The first missing id
 * stops the search and is named in a NullPointerException. Fields are final and set once by the
 * private constructor, which takes the views in the same order.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AutoHeightViewPager;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonGroupProcessDetailFeedbackDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final ConstraintLayout anchor;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView design;

  @NonNull
  public final TextView initCaseDiff;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final CheckableTextView operate;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView starFive;

  @NonNull
  public final TextView starFour;

  @NonNull
  public final TextView starOne;

  @NonNull
  public final ConstraintLayout starSummary;

  @NonNull
  public final TextView starThree;

  @NonNull
  public final TextView starTwo;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as AutoHeightViewPager, while the same R.id.viewPager is bound as a SwipeViewPager in
   * the create layout; the class comes from this declaration, and a view of another class under
   * this id would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Takes the views by position in alphabetical order; nine are TextViews, so a change in order
   * here or in the call from bind would swap views without a compile error.
   */
  private ActivityLessonGroupProcessDetailFeedbackDiscussionBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView a, @NonNull ConstraintLayout anchor,
      @NonNull ImageView comment, @NonNull TextView design, @NonNull TextView initCaseDiff,
      @NonNull LayoutTitle layoutTitle, @NonNull CheckableTextView operate,
      @NonNull TextView profile, @NonNull TextView starFive, @NonNull TextView starFour,
      @NonNull TextView starOne, @NonNull ConstraintLayout starSummary,
      @NonNull TextView starThree, @NonNull TextView starTwo, @NonNull TabLayout tabLayout,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.a = a;
    this.anchor = anchor;
    this.comment = comment;
    this.design = design;
    this.initCaseDiff = initCaseDiff;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.profile = profile;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starSummary = starSummary;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailFeedbackDiscussionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailFeedbackDiscussionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot is false so the layout's own root is
    // returned, and addView below attaches it, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail_feedback_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailFeedbackDiscussionBinding bind(
      @NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still at the id that failed.
    // Example: if design is missing, the three lookups before it succeed, id stays at R.id.design,
    // and the message names it.
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.anchor;
      ConstraintLayout anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.design;
      TextView design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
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
      CheckableTextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // The star lookups run in alphabetical order: five, four, one, summary, three, two. If
      // starOne and starTwo are both missing, starOne is reported, since its break skips the later
      // lookups.
      id = R.id.starFive;
      TextView starFive = ViewBindings.findChildViewById(rootView, id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.starFour;
      TextView starFour = ViewBindings.findChildViewById(rootView, id);
      if (starFour == null) {
        break missingId;
      }

      id = R.id.starOne;
      TextView starOne = ViewBindings.findChildViewById(rootView, id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.starSummary;
      ConstraintLayout starSummary = ViewBindings.findChildViewById(rootView, id);
      if (starSummary == null) {
        break missingId;
      }

      id = R.id.starThree;
      TextView starThree = ViewBindings.findChildViewById(rootView, id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.starTwo;
      TextView starTwo = ViewBindings.findChildViewById(rootView, id);
      if (starTwo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; a root of another class passed to bind throws
      // ClassCastException here.
      return new ActivityLessonGroupProcessDetailFeedbackDiscussionBinding((ConstraintLayout) rootView, a,
          anchor, comment, design, initCaseDiff, layoutTitle, operate, profile, starFive, starFour,
          starOne, starSummary, starThree, starTwo, tabLayout, viewPager);
    }
    // Reached only through a break; the message carries the package:type/entry name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
