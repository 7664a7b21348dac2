/*
 * Connects the views of one inflated layout to typed fields. Either inflate overload builds the
 * tree from the layout resource and hands its root to bind, which looks up five required child ids
 * in the order written. A binding is returned only when every lookup succeeds; otherwise bind
 * throws, naming the first absent id. The fields are final, so a binding stays tied to the one
 * tree it was built from.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class ItemDashboardPlanWeaknessRankInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView a;

  @NonNull
  public final View bg;

  @NonNull
  public final CheckableTextView rate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null by the time it
   * is built.
   */
  private ItemDashboardPlanWeaknessRankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView a, @NonNull View bg, @NonNull CheckableTextView rate,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.a = a;
    this.bg = bg;
    this.rate = rate;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPlanWeaknessRankInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPlanWeaknessRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater size the root's layout
    // params for that parent; the attach itself waits for the flag below.
    View root = inflater.inflate(R.layout.item_dashboard_plan_weakness_rank_info, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPlanWeaknessRankInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.a;
      CheckableTextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.rate;
      CheckableTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemDashboardPlanWeaknessRankInfoBinding((ConstraintLayout) rootView, a, bg, rate,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rate is absent the message ends with its name in package:id/rate form, and
    // title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
