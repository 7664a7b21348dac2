/*
 * Binds the views of the activity_dashboard_prepare layout to typed, final fields so that callers
 * reach them without repeated ID lookups. Callers either use inflate, which inflates the layout
 * unattached and then hands its root to bind, or call bind on a root they inflated themselves.
 * bind looks up all 29 required children by resource ID in a fixed order. On the first one it
 * cannot find, it throws a NullPointerException naming that ID. Otherwise it passes every found
 * view, with the root cast to ConstraintLayout, to the private constructor, which only stores
 * them.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.ProgressBarView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * binding holds a view that was found under the root.
 */
public final class ActivityDashboardPrepareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final LinearLayout avg;

  @NonNull
  public final TextView avgNumber;

  @NonNull
  public final TextView b1;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView e1;

  /**
   * LayoutDataPanelFilter is this app's own widget class. The view found under filterView must be
   * of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LayoutDataPanelFilter filterView;

  /**
   * This binding sets no adapter or layout manager on either RecyclerView. Callers must attach
   * them before items can appear.
   */
  @NonNull
  public final RecyclerView honorList;

  @NonNull
  public final TextView honorMore;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final ConstraintLayout prepareTeachingSame;

  @NonNull
  public final TextView prepareTeachingSameMore;

  @NonNull
  public final ProgressBarView prepareTeachingSameRate;

  @NonNull
  public final TextView prepareTeachingSameRateValue;

  @NonNull
  public final RecyclerView prepareTeachingSameTeacherGroupRateList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout teacherGroupAvgPrepare;

  /**
   * Both bar charts and the line chart are classes from the MPAndroidChart library. Nothing here
   * configures them or gives them data.
   */
  @NonNull
  public final HorizontalBarChart teacherGroupAvgPrepareChart;

  @NonNull
  public final TextView teacherGroupAvgPrepareMore;

  @NonNull
  public final ConstraintLayout teacherGroupPrepare;

  @NonNull
  public final HorizontalBarChart teacherGroupPrepareChart;

  @NonNull
  public final TextView teacherGroupPrepareMore;

  @NonNull
  public final LinearLayout total;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final ConstraintLayout trends;

  @NonNull
  public final LineChart trendsChart;

  @NonNull
  public final TextView trendsMore;

  /**
   * Parameters follow the field order, and bind passes its arguments in that same order. To add a
   * view, add a field, a parameter, an assignment here, a lookup in bind and an argument in bind's
   * constructor call, keeping all five aligned.
   */
  private ActivityDashboardPrepareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a1,
      @NonNull LinearLayout avg, @NonNull TextView avgNumber, @NonNull TextView b1,
      @NonNull TextView c1, @NonNull TextView d1, @NonNull TextView d2, @NonNull TextView e1,
      @NonNull LayoutDataPanelFilter filterView, @NonNull RecyclerView honorList,
      @NonNull TextView honorMore, @NonNull LayoutTitle layoutTitle,
      @NonNull ConstraintLayout prepareTeachingSame, @NonNull TextView prepareTeachingSameMore,
      @NonNull ProgressBarView prepareTeachingSameRate,
      @NonNull TextView prepareTeachingSameRateValue,
      @NonNull RecyclerView prepareTeachingSameTeacherGroupRateList,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout teacherGroupAvgPrepare,
      @NonNull HorizontalBarChart teacherGroupAvgPrepareChart,
      @NonNull TextView teacherGroupAvgPrepareMore, @NonNull ConstraintLayout teacherGroupPrepare,
      @NonNull HorizontalBarChart teacherGroupPrepareChart,
      @NonNull TextView teacherGroupPrepareMore, @NonNull LinearLayout total,
      @NonNull TextView totalNumber, @NonNull ConstraintLayout trends,
      @NonNull LineChart trendsChart, @NonNull TextView trendsMore) {
    this.rootView = rootView;
    this.a1 = a1;
    this.avg = avg;
    this.avgNumber = avgNumber;
    this.b1 = b1;
    this.c1 = c1;
    this.d1 = d1;
    this.d2 = d2;
    this.e1 = e1;
    this.filterView = filterView;
    this.honorList = honorList;
    this.honorMore = honorMore;
    this.layoutTitle = layoutTitle;
    this.prepareTeachingSame = prepareTeachingSame;
    this.prepareTeachingSameMore = prepareTeachingSameMore;
    this.prepareTeachingSameRate = prepareTeachingSameRate;
    this.prepareTeachingSameRateValue = prepareTeachingSameRateValue;
    this.prepareTeachingSameTeacherGroupRateList = prepareTeachingSameTeacherGroupRateList;
    this.scrollView = scrollView;
    this.teacherGroupAvgPrepare = teacherGroupAvgPrepare;
    this.teacherGroupAvgPrepareChart = teacherGroupAvgPrepareChart;
    this.teacherGroupAvgPrepareMore = teacherGroupAvgPrepareMore;
    this.teacherGroupPrepare = teacherGroupPrepare;
    this.teacherGroupPrepareChart = teacherGroupPrepareChart;
    this.teacherGroupPrepareMore = teacherGroupPrepareMore;
    this.total = total;
    this.totalNumber = totalNumber;
    this.trends = trends;
    this.trendsChart = trendsChart;
    this.trendsMore = trendsMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call. The binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater cannot turn the layout_* attributes of the
    // layout's root element into layout params. Use the three-argument form when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. If it were true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_dashboard_prepare, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If a view is missing, the exception is thrown
    // after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardPrepareBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the code after the labeled block can report which view
    // was missing.
    int id;
    // Every failed lookup breaks out of this block, and only a full set of lookups returns from
    // inside it. Falling out of the block therefore always means a view was not found.
    missingId: {
      id = R.id.a1;
      // ViewBindings.findChildViewById searches for the ID under rootView and returns null when
      // the layout has no such view. The result is cast implicitly to the declared type.
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.avg;
      LinearLayout avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.avgNumber;
      TextView avgNumber = ViewBindings.findChildViewById(rootView, id);
      if (avgNumber == null) {
        break missingId;
      }

      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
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

      id = R.id.d2;
      TextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.e1;
      TextView e1 = ViewBindings.findChildViewById(rootView, id);
      if (e1 == null) {
        break missingId;
      }

      id = R.id.filterView;
      LayoutDataPanelFilter filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.honorList;
      RecyclerView honorList = ViewBindings.findChildViewById(rootView, id);
      if (honorList == null) {
        break missingId;
      }

      id = R.id.honorMore;
      TextView honorMore = ViewBindings.findChildViewById(rootView, id);
      if (honorMore == null) {
        break missingId;
      }

      // The lookup uses the resource name layout_title, while the field is the camelCase form
      // layoutTitle. Renaming the ID in the layout requires changing this line.
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.prepareTeachingSame;
      ConstraintLayout prepareTeachingSame = ViewBindings.findChildViewById(rootView, id);
      if (prepareTeachingSame == null) {
        break missingId;
      }

      id = R.id.prepareTeachingSameMore;
      TextView prepareTeachingSameMore = ViewBindings.findChildViewById(rootView, id);
      if (prepareTeachingSameMore == null) {
        break missingId;
      }

      id = R.id.prepareTeachingSameRate;
      ProgressBarView prepareTeachingSameRate = ViewBindings.findChildViewById(rootView, id);
      if (prepareTeachingSameRate == null) {
        break missingId;
      }

      id = R.id.prepareTeachingSameRateValue;
      TextView prepareTeachingSameRateValue = ViewBindings.findChildViewById(rootView, id);
      if (prepareTeachingSameRateValue == null) {
        break missingId;
      }

      id = R.id.prepareTeachingSameTeacherGroupRateList;
      RecyclerView prepareTeachingSameTeacherGroupRateList = ViewBindings.findChildViewById(rootView, id);
      if (prepareTeachingSameTeacherGroupRateList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgPrepare;
      ConstraintLayout teacherGroupAvgPrepare = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgPrepare == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgPrepareChart;
      HorizontalBarChart teacherGroupAvgPrepareChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgPrepareChart == null) {
        break missingId;
      }

      id = R.id.teacherGroupAvgPrepareMore;
      TextView teacherGroupAvgPrepareMore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupAvgPrepareMore == null) {
        break missingId;
      }

      id = R.id.teacherGroupPrepare;
      ConstraintLayout teacherGroupPrepare = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupPrepare == null) {
        break missingId;
      }

      id = R.id.teacherGroupPrepareChart;
      HorizontalBarChart teacherGroupPrepareChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupPrepareChart == null) {
        break missingId;
      }

      id = R.id.teacherGroupPrepareMore;
      TextView teacherGroupPrepareMore = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupPrepareMore == null) {
        break missingId;
      }

      id = R.id.total;
      LinearLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalNumber;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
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

      // Reached only after all 29 lookups succeed. The cast throws a ClassCastException if
      // rootView was inflated from a layout whose root is not a ConstraintLayout.
      return new ActivityDashboardPrepareBinding((ConstraintLayout) rootView, a1, avg, avgNumber,
          b1, c1, d1, d2, e1, filterView, honorList, honorMore, layoutTitle, prepareTeachingSame,
          prepareTeachingSameMore, prepareTeachingSameRate, prepareTeachingSameRateValue,
          prepareTeachingSameTeacherGroupRateList, scrollView, teacherGroupAvgPrepare,
          teacherGroupAvgPrepareChart, teacherGroupAvgPrepareMore, teacherGroupPrepare,
          teacherGroupPrepareChart, teacherGroupPrepareMore, total, totalNumber, trends, trendsChart,
          trendsMore);
    }
    // Resources.getResourceName gives the full package:type/entry form. For example, if the
    // trendsMore lookup failed, the message would end in id/trendsMore.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as an unchecked NullPointerException, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
