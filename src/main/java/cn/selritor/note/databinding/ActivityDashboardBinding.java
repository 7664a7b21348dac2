/*
 * Binds the dashboard layout R.layout.activity_dashboard to a holder of forty-two final child-view
 * fields plus the root. These include a filter bar, a title bar, several ConstraintLayout
 * sections, counter and rate texts, a RecyclerView and a progress bar. inflate produces the tree
 * and passes its root to bind. bind looks up every child by id in a fixed order and constructs the
 * holder only once every lookup has succeeded. The constructor and the final return in bind take
 * the views positionally, so their orders must match.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.ProgressBarView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; the cast in bind ensures it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView a1;

  @NonNull
  public final CheckableTextView a2;

  @NonNull
  public final CheckableTextView a3;

  /**
   * Declared as plain View, the widest type, so any view class under this id passes bind; b4 is
   * declared the same way.
   */
  @NonNull
  public final View a4;

  @NonNull
  public final TextView avgGroupPrepare;

  @NonNull
  public final TextView avgPersonalPrepare;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView b1;

  @NonNull
  public final CheckableTextView b2;

  @NonNull
  public final CheckableTextView b3;

  @NonNull
  public final View b4;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView d;

  @NonNull
  public final ImageView d1;

  @NonNull
  public final CheckableTextView d2;

  @NonNull
  public final CheckableTextView d3;

  @NonNull
  public final TextView e;

  @NonNull
  public final LayoutDataPanelFilter filterView;

  /**
   * Like listen, online, personal and plan, this field is typed ConstraintLayout, so the layout
   * must use that class or a subclass for these ids.
   */
  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final ConstraintLayout listen;

  @NonNull
  public final TextView listenTotal;

  @NonNull
  public final TextView listenedTotal;

  @NonNull
  public final ConstraintLayout online;

  @NonNull
  public final TextView onlineAvg;

  @NonNull
  public final LinearLayout onlineAvgLL;

  @NonNull
  public final TextView onlineAvgRate;

  @NonNull
  public final LinearLayout onlineAvgRateLL;

  @NonNull
  public final TextView onlineTotal;

  @NonNull
  public final LinearLayout onlineTotalLL;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, so the list shows
   * nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView overview;

  @NonNull
  public final ConstraintLayout personal;

  @NonNull
  public final ConstraintLayout plan;

  @NonNull
  public final TextView planDone;

  @NonNull
  public final TextView planDoneRate;

  @NonNull
  public final TextView planIng;

  @NonNull
  public final TextView planIngRate;

  @NonNull
  public final ProgressBarView prepareTeachingSame;

  @NonNull
  public final TextView prepareTeachingSameRate;

  @NonNull
  public final TextView schoolGroupPrepare;

  @NonNull
  public final TextView schoolPersonalPrepare;

  /**
   * Private, so holders come only from bind, which has already checked every argument for null.
   * Adding a view needs a field, a parameter here, an assignment below, and a lookup plus an
   * argument in bind, all in matching positions.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a,
      @NonNull TextView a1, @NonNull CheckableTextView a2, @NonNull CheckableTextView a3,
      @NonNull View a4, @NonNull TextView avgGroupPrepare, @NonNull TextView avgPersonalPrepare,
      @NonNull ImageView b, @NonNull TextView b1, @NonNull CheckableTextView b2,
      @NonNull CheckableTextView b3, @NonNull View b4, @NonNull TextView c1, @NonNull TextView d,
      @NonNull ImageView d1, @NonNull CheckableTextView d2, @NonNull CheckableTextView d3,
      @NonNull TextView e, @NonNull LayoutDataPanelFilter filterView,
      @NonNull ConstraintLayout group, @NonNull LayoutTitle layoutTitle,
      @NonNull ConstraintLayout listen, @NonNull TextView listenTotal,
      @NonNull TextView listenedTotal, @NonNull ConstraintLayout online,
      @NonNull TextView onlineAvg, @NonNull LinearLayout onlineAvgLL,
      @NonNull TextView onlineAvgRate, @NonNull LinearLayout onlineAvgRateLL,
      @NonNull TextView onlineTotal, @NonNull LinearLayout onlineTotalLL,
      @NonNull RecyclerView overview, @NonNull ConstraintLayout personal,
      @NonNull ConstraintLayout plan, @NonNull TextView planDone, @NonNull TextView planDoneRate,
      @NonNull TextView planIng, @NonNull TextView planIngRate,
      @NonNull ProgressBarView prepareTeachingSame, @NonNull TextView prepareTeachingSameRate,
      @NonNull TextView schoolGroupPrepare, @NonNull TextView schoolPersonalPrepare) {
    this.rootView = rootView;
    this.a = a;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.avgGroupPrepare = avgGroupPrepare;
    this.avgPersonalPrepare = avgPersonalPrepare;
    this.b = b;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.c1 = c1;
    this.d = d;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.e = e;
    this.filterView = filterView;
    this.group = group;
    this.layoutTitle = layoutTitle;
    this.listen = listen;
    this.listenTotal = listenTotal;
    this.listenedTotal = listenedTotal;
    this.online = online;
    this.onlineAvg = onlineAvg;
    this.onlineAvgLL = onlineAvgLL;
    this.onlineAvgRate = onlineAvgRate;
    this.onlineAvgRateLL = onlineAvgRateLL;
    this.onlineTotal = onlineTotal;
    this.onlineTotalLL = onlineTotalLL;
    this.overview = overview;
    this.personal = personal;
    this.plan = plan;
    this.planDone = planDone;
    this.planDoneRate = planDoneRate;
    this.planIng = planIng;
    this.planIngRate = planIngRate;
    this.prepareTeachingSame = prepareTeachingSame;
    this.prepareTeachingSameRate = prepareTeachingSameRate;
    this.schoolGroupPrepare = schoolGroupPrepare;
    this.schoolPersonalPrepare = schoolPersonalPrepare;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ width and height attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; when attachToParent is true, the addView below does
    // the attaching, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-child exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each lookup assigns id before searching, so at a break id names the lookup that failed. For
    // example, if both b2 and listen are absent, the break happens at b2 and the message names b2,
    // because listen is never looked up.
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.a1;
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

      id = R.id.a4;
      // Stored as View with no narrower type, so this lookup can fail only when the id is absent,
      // never on a type mismatch.
      View a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.avgGroupPrepare;
      TextView avgGroupPrepare = ViewBindings.findChildViewById(rootView, id);
      if (avgGroupPrepare == null) {
        break missingId;
      }

      id = R.id.avgPersonalPrepare;
      TextView avgPersonalPrepare = ViewBindings.findChildViewById(rootView, id);
      if (avgPersonalPrepare == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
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
      View b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.d1;
      ImageView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      CheckableTextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      CheckableTextView d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.filterView;
      // The result is cast to LayoutDataPanelFilter on assignment, so a view of another class
      // under this id throws ClassCastException here rather than reaching the null check.
      LayoutDataPanelFilter filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The id is layout_title while the field is layoutTitle; the dashboard list binding looks up
      // its title bar under the same id.
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.listen;
      ConstraintLayout listen = ViewBindings.findChildViewById(rootView, id);
      if (listen == null) {
        break missingId;
      }

      id = R.id.listenTotal;
      TextView listenTotal = ViewBindings.findChildViewById(rootView, id);
      if (listenTotal == null) {
        break missingId;
      }

      id = R.id.listenedTotal;
      TextView listenedTotal = ViewBindings.findChildViewById(rootView, id);
      if (listenedTotal == null) {
        break missingId;
      }

      id = R.id.online;
      ConstraintLayout online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.onlineAvg;
      TextView onlineAvg = ViewBindings.findChildViewById(rootView, id);
      if (onlineAvg == null) {
        break missingId;
      }

      id = R.id.onlineAvgLL;
      LinearLayout onlineAvgLL = ViewBindings.findChildViewById(rootView, id);
      if (onlineAvgLL == null) {
        break missingId;
      }

      id = R.id.onlineAvgRate;
      TextView onlineAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (onlineAvgRate == null) {
        break missingId;
      }

      id = R.id.onlineAvgRateLL;
      LinearLayout onlineAvgRateLL = ViewBindings.findChildViewById(rootView, id);
      if (onlineAvgRateLL == null) {
        break missingId;
      }

      id = R.id.onlineTotal;
      TextView onlineTotal = ViewBindings.findChildViewById(rootView, id);
      if (onlineTotal == null) {
        break missingId;
      }

      id = R.id.onlineTotalLL;
      LinearLayout onlineTotalLL = ViewBindings.findChildViewById(rootView, id);
      if (onlineTotalLL == null) {
        break missingId;
      }

      id = R.id.overview;
      RecyclerView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.personal;
      ConstraintLayout personal = ViewBindings.findChildViewById(rootView, id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.plan;
      ConstraintLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.planDone;
      TextView planDone = ViewBindings.findChildViewById(rootView, id);
      if (planDone == null) {
        break missingId;
      }

      id = R.id.planDoneRate;
      TextView planDoneRate = ViewBindings.findChildViewById(rootView, id);
      if (planDoneRate == null) {
        break missingId;
      }

      id = R.id.planIng;
      TextView planIng = ViewBindings.findChildViewById(rootView, id);
      if (planIng == null) {
        break missingId;
      }

      id = R.id.planIngRate;
      TextView planIngRate = ViewBindings.findChildViewById(rootView, id);
      if (planIngRate == null) {
        break missingId;
      }

      id = R.id.prepareTeachingSame;
      // ProgressBarView is an app widget class, and the assignment cast checks it just like the
      // other typed lookups.
      ProgressBarView prepareTeachingSame = ViewBindings.findChildViewById(rootView, id);
      if (prepareTeachingSame == null) {
        break missingId;
      }

      id = R.id.prepareTeachingSameRate;
      TextView prepareTeachingSameRate = ViewBindings.findChildViewById(rootView, id);
      if (prepareTeachingSameRate == null) {
        break missingId;
      }

      id = R.id.schoolGroupPrepare;
      TextView schoolGroupPrepare = ViewBindings.findChildViewById(rootView, id);
      if (schoolGroupPrepare == null) {
        break missingId;
      }

      id = R.id.schoolPersonalPrepare;
      TextView schoolPersonalPrepare = ViewBindings.findChildViewById(rootView, id);
      if (schoolPersonalPrepare == null) {
        break missingId;
      }

      // The arguments are positional and many share the type TextView, so swapping two of them
      // still compiles but puts each view in the other's field. This list must follow the
      // constructor's parameter order exactly.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, a, a1, a2, a3, a4,
          avgGroupPrepare, avgPersonalPrepare, b, b1, b2, b3, b4, c1, d, d1, d2, d3, e, filterView,
          group, layoutTitle, listen, listenTotal, listenedTotal, online, onlineAvg, onlineAvgLL,
          onlineAvgRate, onlineAvgRateLL, onlineTotal, onlineTotalLL, overview, personal, plan,
          planDone, planDoneRate, planIng, planIngRate, prepareTeachingSame,
          prepareTeachingSameRate, schoolGroupPrepare, schoolPersonalPrepare);
    }
    // Reached only through a break. getResourceName turns the stored id into a name such as
    // package:id/listen, and throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands back a holder with empty fields, which keeps the
    // @NonNull annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
