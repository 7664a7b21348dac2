/*
 * Binds the four required views of activity_dashboard_prepare_section: a filter panel, a title
 * bar, a TabLayout and a ViewPager. It uses the same inflate-then-bind path as the other bindings.
 * bind looks each view up by ID, throws a NullPointerException naming the first missing ID, and
 * casts the root to ConstraintLayout. Nothing here links the TabLayout to the ViewPager or gives
 * the pager an adapter, so callers must do both.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityDashboardPrepareSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDataPanelFilter filterView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDashboardPrepareSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDataPanelFilter filterView, @NonNull LayoutTitle layoutTitle,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardPrepareSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardPrepareSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that root is this layout's own root, then
    // attaches it by hand below when requested.
    View root = inflater.inflate(R.layout.activity_dashboard_prepare_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardPrepareSectionBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the error path. The variable id still
    // holds the ID that failed.
    missingId: {
      id = R.id.filterView;
      LayoutDataPanelFilter filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityDashboardPrepareSectionBinding((ConstraintLayout) rootView, filterView,
          layoutTitle, tabLayout, viewPager);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/viewPager, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
