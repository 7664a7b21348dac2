/*
 * Holds typed references to the views of the
 * fragment_lesson_group_process_detail_feedback_discussion layout, so callers never look them up
 * themselves. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * eighteen child views by id in a fixed order and builds the object only when every one is found;
 * otherwise it throws. Every field is final and set once in the private constructor, so an
 * instance stays tied to the one view tree it was bound from.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;

import com.google.android.material.tabs.TabLayout;

import per.wsj.library.AndRatingBar;

public final class FragmentLessonGroupProcessDetailFeedbackDiscussionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose top element
   * has another type fails there with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView innovativeDesign;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView ratingComment;

  @NonNull
  public final TabLayout referenceDesign;

  @NonNull
  public final RelativeLayout referenceDesignContent;

  @NonNull
  public final TextView references;

  @NonNull
  public final TextView score;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView starFive;

  @NonNull
  public final TextView starFour;

  @NonNull
  public final TextView starOne;

  @NonNull
  public final TextView starThree;

  @NonNull
  public final TextView starTwo;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view. Visibility and elevation set on it are
   * applied to each view it references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group togetherCaseShow;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, directly or through inflate, and each argument has
   * already passed bind's null check. The parameter order must match the call at the end of bind.
   */
  private FragmentLessonGroupProcessDetailFeedbackDiscussionBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView innovativeDesign,
      @NonNull TextView rateTv, @NonNull AndRatingBar ratingBar, @NonNull TextView ratingComment,
      @NonNull TabLayout referenceDesign, @NonNull RelativeLayout referenceDesignContent,
      @NonNull TextView references, @NonNull TextView score, @NonNull SeekBar seekBar,
      @NonNull TextView starFive, @NonNull TextView starFour, @NonNull TextView starOne,
      @NonNull TextView starThree, @NonNull TextView starTwo, @NonNull TabLayout tabLayout,
      @NonNull Group togetherCaseShow, @NonNull TextView tv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.innovativeDesign = innovativeDesign;
    this.rateTv = rateTv;
    this.ratingBar = ratingBar;
    this.ratingComment = ratingComment;
    this.referenceDesign = referenceDesign;
    this.referenceDesignContent = referenceDesignContent;
    this.references = references;
    this.score = score;
    this.seekBar = seekBar;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.tabLayout = tabLayout;
    this.togetherCaseShow = togetherCaseShow;
    this.tv = tv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailFeedbackDiscussionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from. The root element's
    // layout_ attributes therefore take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailFeedbackDiscussionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root, which
    // bind needs, rather than parent. Passing parent still lets the root's LayoutParams be built
    // for it.
    View root = inflater.inflate(R.layout.fragment_lesson_group_process_detail_feedback_discussion, parent, false);
    // Attaching is done by hand here. parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailFeedbackDiscussionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.innovativeDesign;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // local's type, so a view that has the right id but the wrong class fails on this assignment
      // with a ClassCastException.
      TextView innovativeDesign = ViewBindings.findChildViewById(rootView, id);
      if (innovativeDesign == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingComment;
      TextView ratingComment = ViewBindings.findChildViewById(rootView, id);
      if (ratingComment == null) {
        break missingId;
      }

      id = R.id.referenceDesign;
      TabLayout referenceDesign = ViewBindings.findChildViewById(rootView, id);
      if (referenceDesign == null) {
        break missingId;
      }

      id = R.id.referenceDesignContent;
      RelativeLayout referenceDesignContent = ViewBindings.findChildViewById(rootView, id);
      if (referenceDesignContent == null) {
        break missingId;
      }

      id = R.id.references;
      TextView references = ViewBindings.findChildViewById(rootView, id);
      if (references == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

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

      id = R.id.togetherCaseShow;
      Group togetherCaseShow = ViewBindings.findChildViewById(rootView, id);
      if (togetherCaseShow == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed, so no argument is null.
      return new FragmentLessonGroupProcessDetailFeedbackDiscussionBinding((ConstraintLayout) rootView,
          innovativeDesign, rateTv, ratingBar, ratingComment, referenceDesign,
          referenceDesignContent, references, score, seekBar, starFive, starFour, starOne,
          starThree, starTwo, tabLayout, togetherCaseShow, tv, viewPager);
    }
    // getResourceName gives the full package:type/entry name; a missing ratingBar, for example, is
    // reported with a name ending in id/ratingBar. If several views are absent, only the first in
    // the lookup order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
