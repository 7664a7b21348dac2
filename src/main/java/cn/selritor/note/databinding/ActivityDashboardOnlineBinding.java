/*
 * Holds typed references to the views of the activity_dashboard_online layout, so callers need no
 * repeated findViewById lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up every listed child by id and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. Once built, every field is final and
 * non-null. If any child is absent, bind throws instead of returning a partly filled object.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for {@link android.view.View} tree rooted at the {@code activity_dashboard_online}
 * layout file.
 */
public final class ActivityDashboardOnlineBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to this type, so a root of any other
   * class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final RelativeLayout avgLesson;

  @NonNull
  public final TextView avgLessonNumber;

  @NonNull
  public final RelativeLayout avgRate;

  @NonNull
  public final CheckableTextView avgRateEdit;

  @NonNull
  public final TextView avgRateNumber;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final HorizontalBarChart chart;

  @NonNull
  public final TextView d;

  @NonNull
  public final LayoutDataPanelFilter filterView;

  /**
   * Found under the id layout_title; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView teacherGroupNumber;

  @NonNull
  public final RelativeLayout totalLesson;

  @NonNull
  public final TextView totalLessonNumber;

  @NonNull
  public final TextView totalNumber;

  private ActivityDashboardOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a,
      @NonNull RelativeLayout avgLesson, @NonNull TextView avgLessonNumber,
      @NonNull RelativeLayout avgRate, @NonNull CheckableTextView avgRateEdit,
      @NonNull TextView avgRateNumber, @NonNull TextView b, @NonNull TextView c,
      @NonNull HorizontalBarChart chart, @NonNull TextView d,
      @NonNull LayoutDataPanelFilter filterView, @NonNull LayoutTitle layoutTitle,
      @NonNull TextView more, @NonNull NestedScrollView scrollView, @NonNull TabLayout tab,
      @NonNull TextView teacherGroupNumber, @NonNull RelativeLayout totalLesson,
      @NonNull TextView totalLessonNumber, @NonNull TextView totalNumber) {
    this.rootView = rootView;
    this.a = a;
    this.avgLesson = avgLesson;
    this.avgLessonNumber = avgLessonNumber;
    this.avgRate = avgRate;
    this.avgRateEdit = avgRateEdit;
    this.avgRateNumber = avgRateNumber;
    this.b = b;
    this.c = c;
    this.chart = chart;
    this.d = d;
    this.filterView = filterView;
    this.layoutTitle = layoutTitle;
    this.more = more;
    this.scrollView = scrollView;
    this.tab = tab;
    this.teacherGroupNumber = teacherGroupNumber;
    this.totalLesson = totalLesson;
    this.totalLessonNumber = totalLessonNumber;
    this.totalNumber = totalNumber;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root have no container to
   * build LayoutParams from, and the view stays detached.
   */
  @NonNull
  public static ActivityDashboardOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast; parent still supplies the layout parameters, and the attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_dashboard_online, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, so when both avgRate and chart
   * are missing the error names avgRate only.
   */
  @NonNull
  public static ActivityDashboardOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches the views beneath rootView, not rootView itself, and a null result
    // means no view there has that id.
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.avgLesson;
      RelativeLayout avgLesson = ViewBindings.findChildViewById(rootView, id);
      if (avgLesson == null) {
        break missingId;
      }

      id = R.id.avgLessonNumber;
      TextView avgLessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (avgLessonNumber == null) {
        break missingId;
      }

      id = R.id.avgRate;
      RelativeLayout avgRate = ViewBindings.findChildViewById(rootView, id);
      if (avgRate == null) {
        break missingId;
      }

      id = R.id.avgRateEdit;
      CheckableTextView avgRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (avgRateEdit == null) {
        break missingId;
      }

      id = R.id.avgRateNumber;
      TextView avgRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (avgRateNumber == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.chart;
      HorizontalBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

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

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.teacherGroupNumber;
      TextView teacherGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroupNumber == null) {
        break missingId;
      }

      id = R.id.totalLesson;
      RelativeLayout totalLesson = ViewBindings.findChildViewById(rootView, id);
      if (totalLesson == null) {
        break missingId;
      }

      id = R.id.totalLessonNumber;
      TextView totalLessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalLessonNumber == null) {
        break missingId;
      }

      id = R.id.totalNumber;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityDashboardOnlineBinding((ConstraintLayout) rootView, a, avgLesson,
          avgLessonNumber, avgRate, avgRateEdit, avgRateNumber, b, c, chart, d, filterView,
          layoutTitle, more, scrollView, tab, teacherGroupNumber, totalLesson, totalLessonNumber,
          totalNumber);
    }
    // id still holds the id of the view that was not found, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails here at bind time, rather than later when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
