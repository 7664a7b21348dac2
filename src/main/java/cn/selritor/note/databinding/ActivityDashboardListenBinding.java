/*
 * Wraps the activity_dashboard_listen layout in an object that holds a typed, final reference to
 * each view the layout must provide, so callers reach those views through fields instead of
 * repeated ID lookups. Control enters through one of the two inflate methods or goes straight to
 * bind. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up each ID below that root one after another, and only when all are found does it pass
 * them to the private constructor. If any ID is absent, bind stops at the first one and throws a
 * NullPointerException naming it. After construction the instance holds no other state and its
 * fields never change.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.ProgressBarView;
import cn.selritor.note.widget.ProgressWaveView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * View Binding的作用：
 * 类型安全的视图引用：减少了findViewById的使用。编译时就会检查是否正确。
 * 减少样板代码：生成的代码不需要手动处理视图查找和绑定。
 * 提高可读性和维护性：代码更简洁，可读性更强，便于理解视图结构。
 */
public final class ActivityDashboardListenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so a layout whose top-level element is another type fails with a
   * ClassCastException at that cast, after all the child lookups have already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final CheckableTextView a2;

  @NonNull
  public final CheckableTextView a3;

  @NonNull
  public final TextView b1;

  @NonNull
  public final CheckableTextView b2;

  @NonNull
  public final CheckableTextView b3;

  @NonNull
  public final CheckableTextView b4;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView e1;

  /**
   * Field names mirror the layout IDs they are looked up by; filterView and scrollView keep their
   * IDs unchanged.
   */
  @NonNull
  public final LayoutDataPanelFilter filterView;

  @NonNull
  public final TextView g1;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView i1;

  @NonNull
  public final TextView j1;

  /**
   * Comes from the ID layout_title, the only ID here written with an underscore. The field name
   * drops it, so searching the layout file for the field name will not find the ID.
   */
  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Each chart section below is held as a ConstraintLayout plus separate fields for its child
   * views. bind looks every ID up against the root rather than inside its section, so these fields
   * do not record which container a view sits in.
   */
  @NonNull
  public final ConstraintLayout sectionType;

  /**
   * PieChart from the MPAndroidChart library. The binding only hands over the instance; entries,
   * styling and refresh are left to whoever holds the binding.
   */
  @NonNull
  public final PieChart sectionTypeChart;

  @NonNull
  public final TextView sectionTypeMore;

  @NonNull
  public final ConstraintLayout teacherAvgListen;

  /**
   * Plain ImageView, the only one in this binding. bind attaches no listeners to it or to any
   * other view, so click handling must be set by the caller.
   */
  @NonNull
  public final ImageView teacherAvgListenEdit;

  /**
   * ProgressBarView is the app's own widget. Three fields use it: teacherAvgListenProgress,
   * teacherTotalListenRateProgress and teacherTotalListenedRateProgress.
   */
  @NonNull
  public final ProgressBarView teacherAvgListenProgress;

  @NonNull
  public final CheckableTextView teacherAvgListenStatus;

  @NonNull
  public final TextView teacherAvgListenTarget;

  @NonNull
  public final TextView teacherAvgListenValue;

  /**
   * Five sections share the same shape of a ConstraintLayout, a HorizontalBarChart and a TextView
   * ending in More: teacherGroupAvgListen, teacherGroupAvgScore, teacherGroupListen,
   * teacherGroupListenRate and teacherGroupListenedRate.
   */
  @NonNull
  public final ConstraintLayout teacherGroupAvgListen;

  @NonNull
  public final HorizontalBarChart teacherGroupAvgListenChart;

  @NonNull
  public final TextView teacherGroupAvgListenMore;

  @NonNull
  public final ConstraintLayout teacherGroupAvgScore;

  @NonNull
  public final HorizontalBarChart teacherGroupAvgScoreChart;

  @NonNull
  public final TextView teacherGroupAvgScoreMore;

  /**
   * Among those five sections, only teacherGroupAvgScore also carries a CheckableTextView title
   * field.
   */
  @NonNull
  public final CheckableTextView teacherGroupAvgScoreTitle;

  @NonNull
  public final ConstraintLayout teacherGroupListen;

  @NonNull
  public final HorizontalBarChart teacherGroupListenChart;

  @NonNull
  public final TextView teacherGroupListenMore;

  @NonNull
  public final ConstraintLayout teacherGroupListenRate;

  @NonNull
  public final HorizontalBarChart teacherGroupListenRateChart;

  @NonNull
  public final TextView teacherGroupListenRateMore;

  @NonNull
  public final ConstraintLayout teacherGroupListenedRate;

  @NonNull
  public final HorizontalBarChart teacherGroupListenedRateChart;

  @NonNull
  public final TextView teacherGroupListenedRateMore;

  /**
   * teacherTotalListenRate and teacherTotalListenedRate each pair a ProgressBarView with a value
   * TextView, and their names differ only by the letters ed, so the two groups are easy to mix up
   * when wiring data.
   */
  @NonNull
  public final ConstraintLayout teacherTotalListenRate;

  @NonNull
  public final ProgressBarView teacherTotalListenRateProgress;

  @NonNull
  public final TextView teacherTotalListenRateValue;

  @NonNull
  public final ConstraintLayout teacherTotalListenedRate;

  @NonNull
  public final ProgressBarView teacherTotalListenedRateProgress;

  @NonNull
  public final TextView teacherTotalListenedRateValue;

  /**
   * The totalAvgListen section pairs a ProgressWaveView with two CheckableTextView fields, its
   * title and describe views.
   */
  @NonNull
  public final ConstraintLayout totalAvgListen;

  @NonNull
  public final CheckableTextView totalAvgListenDescribe;

  /**
   * ProgressWaveView, the app's own widget; this is the only field of that type.
   */
  @NonNull
  public final ProgressWaveView totalAvgListenProgress;

  @NonNull
  public final CheckableTextView totalAvgListenTitle;

  @NonNull
  public final ConstraintLayout trends;

  /**
   * LineChart from MPAndroidChart, the only line chart in the binding.
   */
  @NonNull
  public final LineChart trendsChart;

  @NonNull
  public final TextView trendsMore;

  /**
   * Private, so bind is the only way to create an instance. Parameters arrive in the order bind
   * passes them, and many share a type, such as the TextView and CheckableTextView ones. Swapping
   * two same-typed arguments would still compile but bind each field to the wrong view, so both
   * lists must stay aligned.
   */
  private ActivityDashboardListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView a1, @NonNull CheckableTextView a2, @NonNull CheckableTextView a3,
      @NonNull TextView b1, @NonNull CheckableTextView b2, @NonNull CheckableTextView b3,
      @NonNull CheckableTextView b4, @NonNull TextView c1, @NonNull TextView d1,
      @NonNull TextView e1, @NonNull LayoutDataPanelFilter filterView, @NonNull TextView g1,
      @NonNull TextView h1, @NonNull TextView i1, @NonNull TextView j1,
      @NonNull LayoutTitle layoutTitle, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout sectionType, @NonNull PieChart sectionTypeChart,
      @NonNull TextView sectionTypeMore, @NonNull ConstraintLayout teacherAvgListen,
      @NonNull ImageView teacherAvgListenEdit,
      @NonNull ProgressBarView teacherAvgListenProgress,
      @NonNull CheckableTextView teacherAvgListenStatus, @NonNull TextView teacherAvgListenTarget,
      @NonNull TextView teacherAvgListenValue,
      @NonNull ConstraintLayout teacherGroupAvgListen,
      @NonNull HorizontalBarChart teacherGroupAvgListenChart,
      @NonNull TextView teacherGroupAvgListenMore,
      @NonNull ConstraintLayout teacherGroupAvgScore,
      @NonNull HorizontalBarChart teacherGroupAvgScoreChart,
      @NonNull TextView teacherGroupAvgScoreMore,
      @NonNull CheckableTextView teacherGroupAvgScoreTitle,
      @NonNull ConstraintLayout teacherGroupListen,
      @NonNull HorizontalBarChart teacherGroupListenChart,
      @NonNull TextView teacherGroupListenMore,
      @NonNull ConstraintLayout teacherGroupListenRate,
      @NonNull HorizontalBarChart teacherGroupListenRateChart,
      @NonNull TextView teacherGroupListenRateMore,
      @NonNull ConstraintLayout teacherGroupListenedRate,
      @NonNull HorizontalBarChart teacherGroupListenedRateChart,
      @NonNull TextView teacherGroupListenedRateMore,
      @NonNull ConstraintLayout teacherTotalListenRate,
      @NonNull ProgressBarView teacherTotalListenRateProgress,
      @NonNull TextView teacherTotalListenRateValue,
      @NonNull ConstraintLayout teacherTotalListenedRate,
      @NonNull ProgressBarView teacherTotalListenedRateProgress,
      @NonNull TextView teacherTotalListenedRateValue,
      @NonNull ConstraintLayout totalAvgListen,
      @NonNull CheckableTextView totalAvgListenDescribe,
      @NonNull ProgressWaveView totalAvgListenProgress,
      @NonNull CheckableTextView totalAvgListenTitle, @NonNull ConstraintLayout trends,
      @NonNull LineChart trendsChart, @NonNull TextView trendsMore) {
    // Only assignments run here, with no null checks, because bind has already rejected every null
    // before calling. The final fields keep each reference fixed for the life of the instance.
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.c1 = c1;
    this.d1 = d1;
    this.e1 = e1;
    this.filterView = filterView;
    this.g1 = g1;
    this.h1 = h1;
    this.i1 = i1;
    this.j1 = j1;
    this.layoutTitle = layoutTitle;
    this.scrollView = scrollView;
    this.sectionType = sectionType;
    this.sectionTypeChart = sectionTypeChart;
    this.sectionTypeMore = sectionTypeMore;
    this.teacherAvgListen = teacherAvgListen;
    this.teacherAvgListenEdit = teacherAvgListenEdit;
    this.teacherAvgListenProgress = teacherAvgListenProgress;
    this.teacherAvgListenStatus = teacherAvgListenStatus;
    this.teacherAvgListenTarget = teacherAvgListenTarget;
    this.teacherAvgListenValue = teacherAvgListenValue;
    this.teacherGroupAvgListen = teacherGroupAvgListen;
    this.teacherGroupAvgListenChart = teacherGroupAvgListenChart;
    this.teacherGroupAvgListenMore = teacherGroupAvgListenMore;
    this.teacherGroupAvgScore = teacherGroupAvgScore;
    this.teacherGroupAvgScoreChart = teacherGroupAvgScoreChart;
    this.teacherGroupAvgScoreMore = teacherGroupAvgScoreMore;
    this.teacherGroupAvgScoreTitle = teacherGroupAvgScoreTitle;
    this.teacherGroupListen = teacherGroupListen;
    this.teacherGroupListenChart = teacherGroupListenChart;
    this.teacherGroupListenMore = teacherGroupListenMore;
    this.teacherGroupListenRate = teacherGroupListenRate;
    this.teacherGroupListenRateChart = teacherGroupListenRateChart;
    this.teacherGroupListenRateMore = teacherGroupListenRateMore;
    this.teacherGroupListenedRate = teacherGroupListenedRate;
    this.teacherGroupListenedRateChart = teacherGroupListenedRateChart;
    this.teacherGroupListenedRateMore = teacherGroupListenedRateMore;
    this.teacherTotalListenRate = teacherTotalListenRate;
    this.teacherTotalListenRateProgress = teacherTotalListenRateProgress;
    this.teacherTotalListenRateValue = teacherTotalListenRateValue;
    this.teacherTotalListenedRate = teacherTotalListenedRate;
    this.teacherTotalListenedRateProgress = teacherTotalListenedRateProgress;
    this.teacherTotalListenedRateValue = teacherTotalListenedRateValue;
    this.totalAvgListen = totalAvgListen;
    this.totalAvgListenDescribe = totalAvgListenDescribe;
    this.totalAvgListenProgress = totalAvgListenProgress;
    this.totalAvgListenTitle = totalAvgListenTitle;
    this.trends = trends;
    this.trendsChart = trendsChart;
    this.trendsMore = trendsMore;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With a null parent, LayoutInflater has nothing to
    // build layout parameters against, so the size attributes on the root element are not applied
    // until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it create layout parameters from the root element's attributes, and attaching is
    // then done by hand just below.
    View root = inflater.inflate(R.layout.activity_dashboard_listen, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView, so
    // the flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, such as one inflated elsewhere, and checks it
   * against the IDs this class needs. It never creates views itself.
   */
  @NonNull
  public static ActivityDashboardListenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which is what the error code after the block reports.
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out past the return to the
    // error code below, so only the first missing ID is reported and later IDs are never checked.
    // Example: if a1 is found but a2 is not, id equals R.id.a2 at the break and the message names
    // a2.
    missingId: {
      id = R.id.a1;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when nothing matches. If rootView is not a ViewGroup, every
      // lookup returns null, so the error names a1. The result type comes from the variable it is
      // assigned to, so a view whose class does not match surfaces here as a ClassCastException,
      // not as the missing-view error.
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      CheckableTextView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      CheckableTextView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      CheckableTextView b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b3;
      CheckableTextView b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      CheckableTextView b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.e1;
      TextView e1 = ViewBindings.findChildViewById(rootView, id);
      if (e1 == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. When several views are absent, this order
      // decides which one the error names.
      id = R.id.filterView;
      LayoutDataPanelFilter filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView j1 = ViewBindings.findChildViewById(rootView, id);
      if (j1 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionType;
      ConstraintLayout sectionType = ViewBindings.findChildViewById(rootView, id);
      if (sectionType == null) {
        break missingId;
      }

      // The chart lookups need the MPAndroidChart classes to match the chart elements declared in
      // the layout; otherwise the assignment fails with a ClassCastException instead of a null
      // check.
      id = R.id.sectionTypeChart;
      PieChart sectionTypeChart = ViewBindings.findChildViewById(rootView, id);
      if (sectionTypeChart == null) {
        break missingId;
      }

      id = R.id.sectionTypeMore;
      TextView sectionTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (sectionTypeMore == null) {
        break missingId;
      }

      id = R.id.teacherAvgListen;
      ConstraintLayout teacherAvgListen = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvgListen == null) {
        break missingId;
      }

      id = R.id.teacherAvgListenEdit;
      ImageView teacherAvgListenEdit = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvgListenEdit == null) {
        break missingId;
      }

      id = R.id.teacherAvgListenProgress;
      ProgressBarView teacherAvgListenProgress = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvgListenProgress == null) {
        break missingId;
      }

      id = R.id.teacherAvgListenStatus;
      CheckableTextView teacherAvgListenStatus = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvgListenStatus == null) {
        break missingId;
      }

      id = R.id.teacherAvgListenTarget;
      TextView teacherAvgListenTarget = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvgListenTarget == null) {
        break missingId;
      }

      id = R.id.teacherAvgListenValue;
      TextView teacherAvgListenValue = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvgListenValue == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgListen;
      ConstraintLayout teacherGroupAvgListen = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgListen == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgListenChart;
      HorizontalBarChart teacherGroupAvgListenChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgListenChart == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgListenMore;
      TextView teacherGroupAvgListenMore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgListenMore == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgScore;
      ConstraintLayout teacherGroupAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgScore == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgScoreChart;
      HorizontalBarChart teacherGroupAvgScoreChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgScoreChart == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgScoreMore;
      TextView teacherGroupAvgScoreMore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgScoreMore == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgScoreTitle;
      CheckableTextView teacherGroupAvgScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgScoreTitle == null) {
        break missingId;
      }

      id = R.id.teacherGroupListen;
      ConstraintLayout teacherGroupListen = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListen == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenChart;
      HorizontalBarChart teacherGroupListenChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenChart == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenMore;
      TextView teacherGroupListenMore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenMore == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenRate;
      ConstraintLayout teacherGroupListenRate = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenRate == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenRateChart;
      HorizontalBarChart teacherGroupListenRateChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenRateChart == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenRateMore;
      TextView teacherGroupListenRateMore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenRateMore == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenedRate;
      ConstraintLayout teacherGroupListenedRate = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenedRate == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenedRateChart;
      HorizontalBarChart teacherGroupListenedRateChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenedRateChart == null) {
        break missingId;
      }

      id = R.id.teacherGroupListenedRateMore;
      TextView teacherGroupListenedRateMore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupListenedRateMore == null) {
        break missingId;
      }

      id = R.id.teacherTotalListenRate;
      ConstraintLayout teacherTotalListenRate = ViewBindings.findChildViewById(rootView, id);
      if (teacherTotalListenRate == null) {
        break missingId;
      }

      id = R.id.teacherTotalListenRateProgress;
      ProgressBarView teacherTotalListenRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (teacherTotalListenRateProgress == null) {
        break missingId;
      }

      id = R.id.teacherTotalListenRateValue;
      TextView teacherTotalListenRateValue = ViewBindings.findChildViewById(rootView, id);
      if (teacherTotalListenRateValue == null) {
        break missingId;
      }

      id = R.id.teacherTotalListenedRate;
      ConstraintLayout teacherTotalListenedRate = ViewBindings.findChildViewById(rootView, id);
      if (teacherTotalListenedRate == null) {
        break missingId;
      }

      id = R.id.teacherTotalListenedRateProgress;
      ProgressBarView teacherTotalListenedRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (teacherTotalListenedRateProgress == null) {
        break missingId;
      }

      id = R.id.teacherTotalListenedRateValue;
      TextView teacherTotalListenedRateValue = ViewBindings.findChildViewById(rootView, id);
      if (teacherTotalListenedRateValue == null) {
        break missingId;
      }

      id = R.id.totalAvgListen;
      ConstraintLayout totalAvgListen = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgListen == null) {
        break missingId;
      }

      id = R.id.totalAvgListenDescribe;
      CheckableTextView totalAvgListenDescribe = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgListenDescribe == null) {
        break missingId;
      }

      id = R.id.totalAvgListenProgress;
      ProgressWaveView totalAvgListenProgress = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgListenProgress == null) {
        break missingId;
      }

      id = R.id.totalAvgListenTitle;
      CheckableTextView totalAvgListenTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgListenTitle == null) {
        break missingId;
      }

      id = R.id.trends;
      ConstraintLayout trends = ViewBindings.findChildViewById(rootView, id);
      if (trends == null) {
        break missingId;
      }

      id = R.id.trendsChart;
      LineChart trendsChart = ViewBindings.findChildViewById(rootView, id);
      if (trendsChart == null) {
        break missingId;
      }

      id = R.id.trendsMore;
      TextView trendsMore = ViewBindings.findChildViewById(rootView, id);
      if (trendsMore == null) {
        break missingId;
      }

      // This is the only cast of rootView, and it runs only after every lookup has passed. The
      // argument order must match the constructor parameter list exactly.
      return new ActivityDashboardListenBinding((ConstraintLayout) rootView, a1, a2, a3, b1, b2, b3,
          b4, c1, d1, e1, filterView, g1, h1, i1, j1, layoutTitle, scrollView, sectionType,
          sectionTypeChart, sectionTypeMore, teacherAvgListen, teacherAvgListenEdit,
          teacherAvgListenProgress, teacherAvgListenStatus, teacherAvgListenTarget,
          teacherAvgListenValue, teacherGroupAvgListen, teacherGroupAvgListenChart,
          teacherGroupAvgListenMore, teacherGroupAvgScore, teacherGroupAvgScoreChart,
          teacherGroupAvgScoreMore, teacherGroupAvgScoreTitle, teacherGroupListen,
          teacherGroupListenChart, teacherGroupListenMore, teacherGroupListenRate,
          teacherGroupListenRateChart, teacherGroupListenRateMore, teacherGroupListenedRate,
          teacherGroupListenedRateChart, teacherGroupListenedRateMore, teacherTotalListenRate,
          teacherTotalListenRateProgress, teacherTotalListenRateValue, teacherTotalListenedRate,
          teacherTotalListenedRateProgress, teacherTotalListenedRateValue, totalAvgListen,
          totalAvgListenDescribe, totalAvgListenProgress, totalAvgListenTitle, trends, trendsChart,
          trendsMore);
    }
    // Reached only through a break out of the labelled block. getResourceName turns the numeric ID
    // into its full resource name in package:type/entry form, ending in id/a2 for the earlier
    // example, so the message shows the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here backs the NonNull promise on every field: bind either returns a binding with
    // all views present or returns nothing at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
