/*
 * Binds the filter panel, title bar, tab strip and pager of the activity_dashboard_plan layout to
 * typed final fields. inflate builds the tree and passes its root to bind. bind finds the four
 * children by id in order and throws on the first one that is absent. Otherwise it constructs the
 * object around the root cast to ConstraintLayout. No link between tabLayout and viewPager is made
 * here.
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

/**
 * A view binding class for {@link android.view.View} tree rooted at the {@code activity_dashboard_plan}
 * layout file.
 */
public final class ActivityDashboardPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDataPanelFilter filterView;

  /**
   * Looked up under the id layout_title; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDashboardPlanBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDashboardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts; parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.activity_dashboard_plan, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the exception below can name the first view not found;
    // if both tabLayout and viewPager are absent, only tabLayout is reported.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDashboardPlanBinding((ConstraintLayout) rootView, filterView, layoutTitle,
          tabLayout, viewPager);
    }
    // getResourceName turns the stored id into a package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
