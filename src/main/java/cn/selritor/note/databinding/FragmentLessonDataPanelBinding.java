/*
 * Binds the fragment_lesson_data_panel layout, a RelativeLayout root holding text views, two
 * MPAndroidChart charts, two RecyclerViews and a ConstraintLayout. inflate creates the view tree
 * and passes it to bind, which looks up twenty-four children by ID in field-name order and gives
 * up at the first one absent. Only when all are present does the private constructor run, so a
 * returned binding never has a null field. Unlike the dashboard bindings, the SmartRefreshLayout
 * here is a child found by ID, not the root.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLessonDataPanelBinding implements ViewBinding {
  /**
   * Root of the tree; not among the looked-up children, it is set by a cast at construction and
   * returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView average;

  /**
   * One of two RecyclerViews here, with weak; both are only located by ID and no adapter is set in
   * this class, so callers must attach one before either shows items.
   */
  @NonNull
  public final RecyclerView averageDiff;

  @NonNull
  public final TextView averageDiffHeader1;

  /**
   * Several headers and titles are typed CheckableTextView while averageDiffHeader1 is a plain
   * TextView; each declared type must match the view in the layout or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckableTextView averageDiffHeader2;

  @NonNull
  public final CheckableTextView averageDiffHeader3;

  @NonNull
  public final CheckableTextView averageDiffTitle;

  @NonNull
  public final CheckableTextView averageTitle;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView max;

  @NonNull
  public final CheckableTextView maxTitle;

  @NonNull
  public final TextView min;

  @NonNull
  public final CheckableTextView minTitle;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView peopleHint;

  /**
   * MPAndroidChart view; bind only locates it, leaving data, axes and styling to the caller.
   */
  @NonNull
  public final HorizontalBarChart rateChart;

  @NonNull
  public final LinearLayout rateView;

  /**
   * A child of the root found by ID, so it is a different object from rootView and getRoot does
   * not return it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * PieChart from the same chart library, likewise left without data by bind.
   */
  @NonNull
  public final PieChart scoreSegment;

  @NonNull
  public final LinearLayout segmentView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final RecyclerView weak;

  @NonNull
  public final LinearLayout weakness;

  /**
   * Private, so bind is the sole caller; it stores its twenty-five arguments without checks.
   */
  private FragmentLessonDataPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView average, @NonNull RecyclerView averageDiff,
      @NonNull TextView averageDiffHeader1, @NonNull CheckableTextView averageDiffHeader2,
      @NonNull CheckableTextView averageDiffHeader3, @NonNull CheckableTextView averageDiffTitle,
      @NonNull CheckableTextView averageTitle, @NonNull ConstraintLayout empty,
      @NonNull TextView hint, @NonNull ImageView iv, @NonNull TextView max,
      @NonNull CheckableTextView maxTitle, @NonNull TextView min,
      @NonNull CheckableTextView minTitle, @NonNull TextView people, @NonNull TextView peopleHint,
      @NonNull HorizontalBarChart rateChart, @NonNull LinearLayout rateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull PieChart scoreSegment,
      @NonNull LinearLayout segmentView, @NonNull TextView tv, @NonNull RecyclerView weak,
      @NonNull LinearLayout weakness) {
    this.rootView = rootView;
    this.average = average;
    this.averageDiff = averageDiff;
    this.averageDiffHeader1 = averageDiffHeader1;
    this.averageDiffHeader2 = averageDiffHeader2;
    this.averageDiffHeader3 = averageDiffHeader3;
    this.averageDiffTitle = averageDiffTitle;
    this.averageTitle = averageTitle;
    this.empty = empty;
    this.hint = hint;
    this.iv = iv;
    this.max = max;
    this.maxTitle = maxTitle;
    this.min = min;
    this.minTitle = minTitle;
    this.people = people;
    this.peopleHint = peopleHint;
    this.rateChart = rateChart;
    this.rateView = rateView;
    this.refreshLayout = refreshLayout;
    this.scoreSegment = scoreSegment;
    this.segmentView = segmentView;
    this.tv = tv;
    this.weak = weak;
    this.weakness = weakness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonDataPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the RelativeLayout itself even when parent is
   * given; parent then only supplies layout params, and a true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentLessonDataPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson_data_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDataPanelBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the ID that failed and the
    // message below can name it.
    int id;
    missingId: {
      id = R.id.average;
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.averageDiff;
      RecyclerView averageDiff = ViewBindings.findChildViewById(rootView, id);
      if (averageDiff == null) {
        break missingId;
      }

      id = R.id.averageDiffHeader1;
      TextView averageDiffHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (averageDiffHeader1 == null) {
        break missingId;
      }

      id = R.id.averageDiffHeader2;
      CheckableTextView averageDiffHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (averageDiffHeader2 == null) {
        break missingId;
      }

      id = R.id.averageDiffHeader3;
      CheckableTextView averageDiffHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (averageDiffHeader3 == null) {
        break missingId;
      }

      id = R.id.averageDiffTitle;
      CheckableTextView averageDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (averageDiffTitle == null) {
        break missingId;
      }

      id = R.id.averageTitle;
      CheckableTextView averageTitle = ViewBindings.findChildViewById(rootView, id);
      if (averageTitle == null) {
        break missingId;
      }

      // Lookups follow field-name order: if both empty and weak were missing, the exception would
      // name empty, since it is checked first.
      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.maxTitle;
      CheckableTextView maxTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxTitle == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.minTitle;
      CheckableTextView minTitle = ViewBindings.findChildViewById(rootView, id);
      if (minTitle == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = ViewBindings.findChildViewById(rootView, id);
      if (people == null) {
        break missingId;
      }

      id = R.id.peopleHint;
      TextView peopleHint = ViewBindings.findChildViewById(rootView, id);
      if (peopleHint == null) {
        break missingId;
      }

      id = R.id.rateChart;
      HorizontalBarChart rateChart = ViewBindings.findChildViewById(rootView, id);
      if (rateChart == null) {
        break missingId;
      }

      id = R.id.rateView;
      LinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // An ordinary child lookup; if the layout's SmartRefreshLayout lacks this ID, binding stops
      // here before scoreSegment is checked.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scoreSegment;
      PieChart scoreSegment = ViewBindings.findChildViewById(rootView, id);
      if (scoreSegment == null) {
        break missingId;
      }

      id = R.id.segmentView;
      LinearLayout segmentView = ViewBindings.findChildViewById(rootView, id);
      if (segmentView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.weak;
      RecyclerView weak = ViewBindings.findChildViewById(rootView, id);
      if (weak == null) {
        break missingId;
      }

      id = R.id.weakness;
      LinearLayout weakness = ViewBindings.findChildViewById(rootView, id);
      if (weakness == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new FragmentLessonDataPanelBinding((RelativeLayout) rootView, average, averageDiff,
          averageDiffHeader1, averageDiffHeader2, averageDiffHeader3, averageDiffTitle,
          averageTitle, empty, hint, iv, max, maxTitle, min, minTitle, people, peopleHint, rateChart,
          rateView, refreshLayout, scoreSegment, segmentView, tv, weak, weakness);
    }
    // getResourceName maps the failed ID to a package:type/entry string, so a missing peopleHint
    // gives a message ending in id/peopleHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
