/*
 * Binds the activity_teaching_inspection layout, exposing its filter widget, title bar, TabLayout
 * and ViewPager as final fields beside a ConstraintLayout root. Callers reach it through inflate,
 * which builds the view tree and then calls bind, or through bind directly on a tree inflated
 * elsewhere. Either way, every field is resolved once, up front.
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
import cn.selritor.note.widget.LayoutTeachingInspectionFilter;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityTeachingInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTeachingInspectionFilter filterView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTeachingInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTeachingInspectionFilter filterView, @NonNull LayoutTitle layoutTitle,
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
  public static ActivityTeachingInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the root is unattached when
    // inflate returns it unless the flag was set.
    View root = inflater.inflate(R.layout.activity_teaching_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each null lookup exits the block with id set to that view's id. If all four views exist, the
    // return inside the block is reached instead, and the code after the block never runs.
    missingId: {
      id = R.id.filterView;
      LayoutTeachingInspectionFilter filterView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException when the passed root is not a ConstraintLayout, even if
      // every child id was found.
      return new ActivityTeachingInspectionBinding((ConstraintLayout) rootView, filterView,
          layoutTitle, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
