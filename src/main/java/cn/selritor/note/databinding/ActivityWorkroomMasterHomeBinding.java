/*
 * Gives typed access to the six child views of the workroom home layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind, which finds each
 * child by id and hands them all to the private constructor. Among the fields are a TabLayout and
 * a ViewPager; this class exposes them side by side but does not link them. A missing child aborts
 * binding with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityWorkroomMasterHomeBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it through getRoot to set it as an activity's content or
   * add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView category;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final TextView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind once all six lookups have succeeded, so every field is non-null.
   */
  private ActivityWorkroomMasterHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView category, @NonNull LayoutTitle layoutTitle,
      @NonNull ConstraintLayout menu, @NonNull TextView search, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.category = category;
    this.layoutTitle = layoutTitle;
    this.menu = menu;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkroomMasterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortcut for when there is no container yet: nothing is attached, and the root keeps no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off means the returned view is the layout root itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_workroom_master_home, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkroomMasterHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // The order here fixes which id is reported when several are missing: the first one checked,
    // category, wins over any later one.
    missingId: {
      id = R.id.category;
      CheckableTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // Casting fails with ClassCastException unless the given view is a LinearLayout.
      return new ActivityWorkroomMasterHomeBinding((LinearLayout) rootView, category, layoutTitle,
          menu, search, tabLayout, viewPager);
    }
    // The name is looked up from the failed id only on this error path, so successful binds pay no
    // resource-name cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
