/*
 * Holds typed references to the views of the fragment_dashboard_plan layout, whose root is a
 * SmartRefreshLayout. Callers either use an inflate overload, which builds the tree and passes it
 * to bind, or call bind on a tree inflated elsewhere. bind looks up each required child by ID and
 * hands them all to the private constructor, so an instance exists only when every view was found.
 * Here the refresh layout and the root are the same object.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDashboardPlanBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind fills it by casting the view it receives, so that
   * view must be a SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView doneNumber;

  @NonNull
  public final TextView doneRate;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView ing;

  @NonNull
  public final TextView planLessonNumber;

  @NonNull
  public final TextView planNumber;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView totalNumber;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as given and checks
   * nothing itself.
   */
  private FragmentDashboardPlanBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView a, @NonNull TextView b, @NonNull TextView c,
      @NonNull TextView d, @NonNull TextView done, @NonNull TextView doneNumber,
      @NonNull TextView doneRate, @NonNull TextView e, @NonNull TextView ing,
      @NonNull TextView planLessonNumber, @NonNull TextView planNumber,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView totalNumber) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.done = done;
    this.doneNumber = doneNumber;
    this.doneRate = doneRate;
    this.e = e;
    this.ing = ing;
    this.planLessonNumber = planLessonNumber;
    this.planNumber = planNumber;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.totalNumber = totalNumber;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params; the addView below does the
    // attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardPlanBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it naming the view that was missing.
    // Lookups run in field-name order and stop at the first gap: if done and ing were both absent,
    // only done is reported.
    int id;
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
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

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doneNumber;
      TextView doneNumber = ViewBindings.findChildViewById(rootView, id);
      if (doneNumber == null) {
        break missingId;
      }

      id = R.id.doneRate;
      TextView doneRate = ViewBindings.findChildViewById(rootView, id);
      if (doneRate == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.ing;
      TextView ing = ViewBindings.findChildViewById(rootView, id);
      if (ing == null) {
        break missingId;
      }

      id = R.id.planLessonNumber;
      TextView planLessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (planLessonNumber == null) {
        break missingId;
      }

      id = R.id.planNumber;
      TextView planNumber = ViewBindings.findChildViewById(rootView, id);
      if (planNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the
      // refresh layout, being the root, is taken by cast; a root of another type throws
      // ClassCastException here, before scrollView and totalNumber are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.totalNumber;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      return new FragmentDashboardPlanBinding((SmartRefreshLayout) rootView, a, b,
          c, d, done, doneNumber, doneRate, e, ing, planLessonNumber,
          planNumber, recyclerView, refreshLayout, scrollView, totalNumber);
    }
    // Turns the numeric ID into a resource name of the form package:type/entry, so a missing
    // doneRate gives a message ending in id/doneRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
