/*
 * Binds the activity_dashboard_prepara_group layout to typed fields. inflate turns the layout
 * resource into a view tree. bind then looks up each required child by its R.id and passes all of
 * them to the private constructor, and getRoot returns the ConstraintLayout at the top of that
 * tree. Lookups run in a fixed order and stop at the first child that is absent, which is reported
 * by resource name in a NullPointerException. Since only bind calls the constructor, any instance
 * holds a view for every field, and the final fields are never reassigned.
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
 * Implements ViewBinding so code written against that interface can ask for the root view through
 * getRoot. Each instance stays tied to the one view tree it was bound to and holds no other state.
 */
public final class ActivityDashboardPreparaGroupBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a1;

  /**
   * Found by R.id.avg in its own lookup, apart from avgNumber, so a layout that drops either view
   * fails bind.
   */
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
  public final TextView e1;

  @NonNull
  public final TextView e2;

  @NonNull
  public final TextView f1;

  @NonNull
  public final TextView f2;

  /**
   * Typed as the app's LayoutDataPanelFilter widget, so callers reach its own methods without a
   * cast.
   */
  @NonNull
  public final LayoutDataPanelFilter filterView;

  @NonNull
  public final ConstraintLayout hourDiff;

  @NonNull
  public final RecyclerView hourDiffList;

  @NonNull
  public final TextView hourDiffMore;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final TextView indicatorMore;

  @NonNull
  public final RecyclerView indicatorTeacherGroupRateList;

  @NonNull
  public final RecyclerView indicatorTypeList;

  /**
   * Filled from R.id.layout_title, the only id in this binding whose spelling differs from its
   * field name.
   */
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
   * Chart views from the MPAndroidChart library are found the same way as plain widgets. This
   * binding only stores them and sets no data on them.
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

  private ActivityDashboardPreparaGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView a1, @NonNull LinearLayout avg, @NonNull TextView avgNumber,
      @NonNull TextView b1, @NonNull TextView c1, @NonNull TextView d1, @NonNull TextView e1,
      @NonNull TextView e2, @NonNull TextView f1, @NonNull TextView f2,
      @NonNull LayoutDataPanelFilter filterView, @NonNull ConstraintLayout hourDiff,
      @NonNull RecyclerView hourDiffList, @NonNull TextView hourDiffMore,
      @NonNull ConstraintLayout indicator, @NonNull TextView indicatorMore,
      @NonNull RecyclerView indicatorTeacherGroupRateList,
      @NonNull RecyclerView indicatorTypeList, @NonNull LayoutTitle layoutTitle,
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
    this.e1 = e1;
    this.e2 = e2;
    this.f1 = f1;
    this.f2 = f2;
    this.filterView = filterView;
    this.hourDiff = hourDiff;
    this.hourDiffList = hourDiffList;
    this.hourDiffMore = hourDiffMore;
    this.indicator = indicator;
    this.indicatorMore = indicatorMore;
    this.indicatorTeacherGroupRateList = indicatorTeacherGroupRateList;
    this.indicatorTypeList = indicatorTypeList;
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
    return rootView;
  }

  @NonNull
  public static ActivityDashboardPreparaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardPreparaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of through this call, because inflate with
    // attachToRoot true returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_dashboard_prepara_group, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams the inflater set up
      // above.
      parent.addView(root);
    }
    // Binding runs after attachment, so when a required view is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardPreparaGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null, skipping the
    // constructor call. Lookups run in declaration order, so when several views are absent only
    // the first is reported. For example, if a1 is found but R.id.avg is not, the block exits with
    // id equal to R.id.avg and the message names avg.
    missingId: {
      id = R.id.a1;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. Assigning the result to TextView assumes the view with that id is one. If
      // it is not, a ClassCastException is thrown here instead of the missing-id error.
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

      id = R.id.e1;
      TextView e1 = ViewBindings.findChildViewById(rootView, id);
      if (e1 == null) {
        break missingId;
      }

      id = R.id.e2;
      TextView e2 = ViewBindings.findChildViewById(rootView, id);
      if (e2 == null) {
        break missingId;
      }

      id = R.id.f1;
      TextView f1 = ViewBindings.findChildViewById(rootView, id);
      if (f1 == null) {
        break missingId;
      }

      id = R.id.f2;
      TextView f2 = ViewBindings.findChildViewById(rootView, id);
      if (f2 == null) {
        break missingId;
      }

      id = R.id.filterView;
      LayoutDataPanelFilter filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.hourDiff;
      ConstraintLayout hourDiff = ViewBindings.findChildViewById(rootView, id);
      if (hourDiff == null) {
        break missingId;
      }

      id = R.id.hourDiffList;
      RecyclerView hourDiffList = ViewBindings.findChildViewById(rootView, id);
      if (hourDiffList == null) {
        break missingId;
      }

      id = R.id.hourDiffMore;
      TextView hourDiffMore = ViewBindings.findChildViewById(rootView, id);
      if (hourDiffMore == null) {
        break missingId;
      }

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorMore;
      TextView indicatorMore = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMore == null) {
        break missingId;
      }

      id = R.id.indicatorTeacherGroupRateList;
      RecyclerView indicatorTeacherGroupRateList = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTeacherGroupRateList == null) {
        break missingId;
      }

      id = R.id.indicatorTypeList;
      RecyclerView indicatorTypeList = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTypeList == null) {
        break missingId;
      }

      // The lookup uses the snake_case id while the field is camelCase, so renaming either side
      // needs this line changed too.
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
      // ProgressBarView is the app's own widget class. As with every other view here, the lookup
      // checks only for null, so the layout element must be of this class.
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
      // Both HorizontalBarChart lookups follow the same null check as the TextViews. A layout that
      // uses a plain View with this id would compile but fail at this assignment.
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

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout happens
      // here, after all lookups, so a root of another type is detected only once all ids were
      // found.
      return new ActivityDashboardPreparaGroupBinding((ConstraintLayout) rootView, a1, avg,
          avgNumber, b1, c1, d1, e1, e2, f1, f2, filterView, hourDiff, hourDiffList, hourDiffMore,
          indicator, indicatorMore, indicatorTeacherGroupRateList, indicatorTypeList, layoutTitle,
          prepareTeachingSame, prepareTeachingSameMore, prepareTeachingSameRate,
          prepareTeachingSameRateValue, prepareTeachingSameTeacherGroupRateList, scrollView,
          teacherGroupAvgPrepare, teacherGroupAvgPrepareChart, teacherGroupAvgPrepareMore,
          teacherGroupPrepare, teacherGroupPrepareChart, teacherGroupPrepareMore, total,
          totalNumber, trends, trendsChart, trendsMore);
    }
    // Converts the numeric id left by the failed lookup into its resource name. getResourceName
    // itself throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so the stack trace shows which view the layout lacks. Callers
    // of inflate and bind get this exception and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
