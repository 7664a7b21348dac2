/*
 * Wraps the activity_lesson_comment layout in a binding that holds three child views, each fetched
 * by id in bind: a TextView, a LayoutTitleWithIconText and a ViewPager2. inflate supplies a
 * freshly inflated root to bind. bind builds the object only when all three are present; otherwise
 * it throws with the missing id's resource name.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleWithIconText;

public final class ActivityLessonCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final ViewPager2 vp;

  private ActivityLessonCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicator, @NonNull LayoutTitleWithIconText layoutTitle,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutTitle = layoutTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent controls only the addView below. The inflater itself never attaches, so parent
   * is used just to derive the root's layout params.
   */
  @NonNull
  public static ActivityLessonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lesson_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its id.
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The view under layout_title must be a LayoutTitleWithIconText here; any other type fails
      // this assignment's cast with ClassCastException.
      LayoutTitleWithIconText layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityLessonCommentBinding((ConstraintLayout) rootView, indicator, layoutTitle,
          vp);
    }
    // For example, with indicator present and layout_title missing, id is R.id.layout_title when
    // the block is left, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
