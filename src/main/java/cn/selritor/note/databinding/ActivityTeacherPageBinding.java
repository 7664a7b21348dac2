/*
 * Gives typed access to the ten views of the activity_teacher_page layout under a ConstraintLayout
 * root. These are two LinearLayout containers, a LayoutDataPanelFilter, four CheckableTextView
 * entries, a LayoutTitle, a TabLayout and a ViewPager. inflate passes the inflated root to bind,
 * which finds every view or throws, naming the first id that is missing. Nothing here links the
 * TabLayout to the ViewPager or sets an adapter; the caller has to do that wiring after binding.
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
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityTeacherPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Views listed here are still bound directly from the root even if they sit inside this
   * container, because each lookup searches the whole tree below rootView.
   */
  @NonNull
  public final LinearLayout categoryMenu;

  @NonNull
  public final LayoutDataPanelFilter filterView;

  @NonNull
  public final CheckableTextView groupPrepareNumber;

  @NonNull
  public final CheckableTextView groupSingleCaseRate;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final CheckableTextView onlineLessonNumber;

  @NonNull
  public final CheckableTextView personalPrepareNumber;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx.viewpager ViewPager, so it takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are matched by position. Four of them are CheckableTextView and two are
   * LinearLayout, so a swap within either group would compile but bind the wrong view.
   */
  private ActivityTeacherPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout categoryMenu, @NonNull LayoutDataPanelFilter filterView,
      @NonNull CheckableTextView groupPrepareNumber,
      @NonNull CheckableTextView groupSingleCaseRate, @NonNull LinearLayout groupView,
      @NonNull LayoutTitle layoutTitle, @NonNull CheckableTextView onlineLessonNumber,
      @NonNull CheckableTextView personalPrepareNumber, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.categoryMenu = categoryMenu;
    this.filterView = filterView;
    this.groupPrepareNumber = groupPrepareNumber;
    this.groupSingleCaseRate = groupSingleCaseRate;
    this.groupView = groupView;
    this.layoutTitle = layoutTitle;
    this.onlineLessonNumber = onlineLessonNumber;
    this.personalPrepareNumber = personalPrepareNumber;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent for its layout params, with false passed to inflate so
   * the layout root itself is returned. The root is then attached by hand, and this requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityTeacherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run from categoryMenu through viewPager. For example, if filterView is missing, the
    // block is left with id set to R.id.filterView, and the categoryMenu already found is
    // discarded.
    missingId: {
      id = R.id.categoryMenu;
      LinearLayout categoryMenu = ViewBindings.findChildViewById(rootView, id);
      if (categoryMenu == null) {
        break missingId;
      }

      id = R.id.filterView;
      LayoutDataPanelFilter filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.groupPrepareNumber;
      CheckableTextView groupPrepareNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupPrepareNumber == null) {
        break missingId;
      }

      id = R.id.groupSingleCaseRate;
      CheckableTextView groupSingleCaseRate = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleCaseRate == null) {
        break missingId;
      }

      id = R.id.groupView;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      // The same R.id.layout_title constant is used by other layouts. Here the search is limited
      // to this rootView, so it finds the title inside this tree.
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.onlineLessonNumber;
      CheckableTextView onlineLessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (onlineLessonNumber == null) {
        break missingId;
      }

      id = R.id.personalPrepareNumber;
      CheckableTextView personalPrepareNumber = ViewBindings.findChildViewById(rootView, id);
      if (personalPrepareNumber == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // ten lookups have succeeded.
      return new ActivityTeacherPageBinding((ConstraintLayout) rootView, categoryMenu, filterView,
          groupPrepareNumber, groupSingleCaseRate, groupView, layoutTitle, onlineLessonNumber,
          personalPrepareNumber, tabLayout, viewPager);
    }
    // The name of the failed id goes into the message, so a layout change that drops a view fails
    // right here at bind time instead of later at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
