/*
 * Gives typed access to the activity_study_evaluate layout: the root LinearLayout and ten children
 * found by ID, among them a PieChart, a TabLayout, a NestedScrollView and a NoSwipeViewPager. Both
 * inflate overloads build the view tree and end in bind, which looks up every child once and
 * stores it in a final field, so callers reach views without repeated searches. bind succeeds only
 * if all ten children exist; otherwise it throws before any binding object is created.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.NoSwipeViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStudyEvaluateBinding implements ViewBinding {
  /**
   * The same object passed to bind, held under its concrete layout type so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView b2;

  @NonNull
  public final CheckableTextView b3;

  @NonNull
  public final CheckableTextView b4;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final CheckableTextView loginRate;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityStudyEvaluateBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView b2,
      @NonNull CheckableTextView b3, @NonNull CheckableTextView b4, @NonNull ConstraintLayout cl,
      @NonNull LayoutTitleWithIconText layoutTitle, @NonNull CheckableTextView loginRate,
      @NonNull PieChart pieChart, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.cl = cl;
    this.layoutTitle = layoutTitle;
    this.loginRate = loginRate;
    this.pieChart = pieChart;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_evaluate, parent, false);
    // Attaching requires a non-null parent; with a null parent and a true flag, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyEvaluateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor, and id always holds the
    // ID searched last, so after a break it is the missing one; if both b3 and pieChart are
    // absent, the search stops at b3 and only b3 is reported.
    missingId: {
      id = R.id.b2;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth; it returns null when nothing matches.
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

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleWithIconText layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loginRate;
      CheckableTextView loginRate = ViewBindings.findChildViewById(rootView, id);
      if (loginRate == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityStudyEvaluateBinding((LinearLayout) rootView, b2, b3, b4, cl, layoutTitle,
          loginRate, pieChart, scrollView, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so a missing loginRate
    // yields a message ending in id/loginRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
