/*
 * Binds the views of the activity_lesson_open layout (a title bar, a TabLayout and a ViewPager) to
 * typed fields. inflate creates the tree, and bind resolves the three children by id in order.
 * bind returns a binding only when all three are found and otherwise throws with the missing id's
 * name.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonOpenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutTitle layoutTitle;

  public final TabLayout tabLayout;

  /**
   * The pager is the androidx.viewpager ViewPager, not ViewPager2, so it takes that class's
   * adapter API.
   */
  public final ViewPager viewPager;

  private ActivityLessonOpenBinding(ConstraintLayout rootView, LayoutTitle layoutTitle,
      TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLessonOpenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLessonOpenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below when asked, and the layout
    // root is returned rather than parent.
    View root = inflater.inflate(R.layout.activity_lesson_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLessonOpenBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else it throws ClassCastException.
      return new ActivityLessonOpenBinding((ConstraintLayout) rootView, layoutTitle, tabLayout,
          viewPager);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
