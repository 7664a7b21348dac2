/*
 * Binds the views of the activity_lesson_personal layout, whose root is a CoordinatorLayout, to
 * typed fields: an AppBarLayout, a create text, a title bar, a search EditText, a TabLayout, a
 * CheckableTextView named type and a ViewPager. bind looks up these seven children by id in a
 * fixed order and throws naming the first one missing. The coordinator field is not looked up; it
 * is the root itself. The inflate overloads only create the tree and delegate to bind.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonPersonalBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  /**
   * Holds the same object as rootView, so coordinator and getRoot() return one view.
   */
  public final CoordinatorLayout coordinator;

  public final TextView create;

  public final LayoutTitle layoutTitle;

  public final EditText search;

  public final TabLayout tabLayout;

  public final CheckableTextView type;

  public final ViewPager viewPager;

  private ActivityLessonPersonalBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      CoordinatorLayout coordinator, TextView create, LayoutTitle layoutTitle, EditText search,
      TabLayout tabLayout, CheckableTextView type, ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.create = create;
    this.layoutTitle = layoutTitle;
    this.search = search;
    this.tabLayout = tabLayout;
    this.type = type;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityLessonPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLessonPersonalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the view is added below when asked, which needs a
    // non-null parent, and the layout root is returned either way.
    View root = inflater.inflate(R.layout.activity_lesson_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLessonPersonalBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself serves as the coordinator, so it needs no lookup or null check. The cast
      // runs only after appbar was found, and it throws ClassCastException if the layout root is
      // not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.type;
      CheckableTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLessonPersonalBinding((CoordinatorLayout) rootView, appbar, coordinator,
          create, layoutTitle, search, tabLayout, type, viewPager);
    }
    // Example: if appbar, create and layout_title resolve but search does not, id is R.id.search
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
