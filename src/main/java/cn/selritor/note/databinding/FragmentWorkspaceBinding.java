/*
 * Holds typed references to 29 child views of the fragment_workspace layout, so callers reach them
 * as fields instead of looking each one up. Control runs from either inflate overload into bind,
 * which looks up every child under the root in a fixed order and only then builds the object
 * through the private constructor. Nothing is cached or shared between instances, and each bind
 * call does its own lookups. A single absent id aborts the whole bind with an exception that names
 * that id, and the root must be a CoordinatorLayout, which getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.Banner;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.FixedImageView;
import cn.selritor.note.widget.ItemWorkspaceContent;
import cn.selritor.note.widget.ItemWorkspaceContent2;
import cn.selritor.note.widget.ItemWorkspaceContent3;
import cn.selritor.note.widget.ItemWorkspaceContent4;
import cn.selritor.note.widget.ItemWorkspaceContent5;
import cn.selritor.note.widget.ItemWorkspaceContent6;
import cn.selritor.note.widget.ItemWorkspaceContent7;
import cn.selritor.note.widget.ItemWorkspaceContent8;
import cn.selritor.note.widget.ItemWorkspaceContent9;

public final class FragmentWorkspaceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; its
   * static type is CoordinatorLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * caseGroupPrepare and casePrepare share the ItemWorkspaceContent5 type, so the same methods are
   * available on both; likewise online, open and record share ItemWorkspaceContent3, master and yb
   * share ItemWorkspaceContent8, and groupPrepare and prepare share ItemWorkspaceContent.
   */
  @NonNull
  public final ItemWorkspaceContent5 caseGroupPrepare;

  @NonNull
  public final ItemWorkspaceContent5 casePrepare;

  /**
   * A Guideline rather than a visible widget, yet bind treats it as required like every other
   * child, so without it in the layout the whole bind throws.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final ItemWorkspaceContent6 dashboard;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ItemWorkspaceContent groupPrepare;

  @NonNull
  public final FixedImageView iv;

  /**
   * The camel-case form of the id layout_title, as bind's lookup of R.id.layout_title shows.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ItemWorkspaceContent8 master;

  @NonNull
  public final ItemWorkspaceContent2 offline;

  @NonNull
  public final ItemWorkspaceContent3 online;

  @NonNull
  public final ItemWorkspaceContent3 open;

  @NonNull
  public final ItemWorkspaceContent4 plan;

  @NonNull
  public final CheckableTextView planManage;

  @NonNull
  public final ItemWorkspaceContent prepare;

  @NonNull
  public final ItemWorkspaceContent3 record;

  @NonNull
  public final CheckableTextView recordManage;

  @NonNull
  public final LinearLayout schedule;

  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final ItemWorkspaceContent7 teachingInspection;

  @NonNull
  public final CheckableTextView teamNote;

  @NonNull
  public final CheckableTextView userManage;

  @NonNull
  public final ItemWorkspaceContent9 userStudy;

  @NonNull
  public final TextView week;

  @NonNull
  public final LinearLayout workroom;

  @NonNull
  public final ItemWorkspaceContent8 yb;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order in bind must match this parameter list exactly, since many parameters share a
   * type and a swap would still compile while wiring fields to the wrong views.
   */
  private FragmentWorkspaceBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull ItemWorkspaceContent5 caseGroupPrepare, @NonNull ItemWorkspaceContent5 casePrepare,
      @NonNull Guideline center, @NonNull ItemWorkspaceContent6 dashboard, @NonNull TextView date,
      @NonNull TextView day, @NonNull TextView empty, @NonNull ItemWorkspaceContent groupPrepare,
      @NonNull FixedImageView iv, @NonNull ConstraintLayout layoutTitle,
      @NonNull ItemWorkspaceContent8 master, @NonNull ItemWorkspaceContent2 offline,
      @NonNull ItemWorkspaceContent3 online, @NonNull ItemWorkspaceContent3 open,
      @NonNull ItemWorkspaceContent4 plan, @NonNull CheckableTextView planManage,
      @NonNull ItemWorkspaceContent prepare, @NonNull ItemWorkspaceContent3 record,
      @NonNull CheckableTextView recordManage, @NonNull LinearLayout schedule,
      @NonNull CheckableTextView school, @NonNull ItemWorkspaceContent7 teachingInspection,
      @NonNull CheckableTextView teamNote, @NonNull CheckableTextView userManage,
      @NonNull ItemWorkspaceContent9 userStudy, @NonNull TextView week,
      @NonNull LinearLayout workroom, @NonNull ItemWorkspaceContent8 yb) {
    this.rootView = rootView;
    this.banner = banner;
    this.caseGroupPrepare = caseGroupPrepare;
    this.casePrepare = casePrepare;
    this.center = center;
    this.dashboard = dashboard;
    this.date = date;
    this.day = day;
    this.empty = empty;
    this.groupPrepare = groupPrepare;
    this.iv = iv;
    this.layoutTitle = layoutTitle;
    this.master = master;
    this.offline = offline;
    this.online = online;
    this.open = open;
    this.plan = plan;
    this.planManage = planManage;
    this.prepare = prepare;
    this.record = record;
    this.recordManage = recordManage;
    this.schedule = schedule;
    this.school = school;
    this.teachingInspection = teachingInspection;
    this.teamNote = teamNote;
    this.userManage = userManage;
    this.userStudy = userStudy;
    this.week = week;
    this.workroom = workroom;
    this.yb = yb;
  }

  /**
   * Returns the top view of the inflated layout; every public field refers to a view beneath it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and, when asked, adds the root afterwards with
   * addView; passing parent to inflate still lets LayoutInflater build layout parameters for the
   * root from it. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failing lookup throws with the view already
    // added to parent.
    return bind(root);
  }

  /**
   * Checks each required id in turn inside the labeled block missingId; the first lookup that
   * returns null breaks out with id still holding that lookup's id, so the exception names the
   * first absent view in this order. Example: if banner is found but caseGroupPrepare is not, id
   * equals R.id.caseGroupPrepare when the block exits and the message ends with that resource's
   * name.
   */
  @NonNull
  public static FragmentWorkspaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and reaches
    // the error path below.
    int id;
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when the id is absent; the null check turns that into a break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.caseGroupPrepare;
      ItemWorkspaceContent5 caseGroupPrepare = ViewBindings.findChildViewById(rootView, id);
      if (caseGroupPrepare == null) {
        break missingId;
      }

      id = R.id.casePrepare;
      ItemWorkspaceContent5 casePrepare = ViewBindings.findChildViewById(rootView, id);
      if (casePrepare == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.dashboard;
      ItemWorkspaceContent6 dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.groupPrepare;
      ItemWorkspaceContent groupPrepare = ViewBindings.findChildViewById(rootView, id);
      if (groupPrepare == null) {
        break missingId;
      }

      id = R.id.iv;
      FixedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The only lookup in this method whose id (layout_title) differs from its field name
      // (layoutTitle).
      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.master;
      ItemWorkspaceContent8 master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.offline;
      ItemWorkspaceContent2 offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      ItemWorkspaceContent3 online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.open;
      ItemWorkspaceContent3 open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.plan;
      ItemWorkspaceContent4 plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.planManage;
      CheckableTextView planManage = ViewBindings.findChildViewById(rootView, id);
      if (planManage == null) {
        break missingId;
      }

      id = R.id.prepare;
      ItemWorkspaceContent prepare = ViewBindings.findChildViewById(rootView, id);
      if (prepare == null) {
        break missingId;
      }

      id = R.id.record;
      ItemWorkspaceContent3 record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordManage;
      CheckableTextView recordManage = ViewBindings.findChildViewById(rootView, id);
      if (recordManage == null) {
        break missingId;
      }

      id = R.id.schedule;
      LinearLayout schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.teachingInspection;
      ItemWorkspaceContent7 teachingInspection = ViewBindings.findChildViewById(rootView, id);
      if (teachingInspection == null) {
        break missingId;
      }

      id = R.id.teamNote;
      CheckableTextView teamNote = ViewBindings.findChildViewById(rootView, id);
      if (teamNote == null) {
        break missingId;
      }

      id = R.id.userManage;
      CheckableTextView userManage = ViewBindings.findChildViewById(rootView, id);
      if (userManage == null) {
        break missingId;
      }

      id = R.id.userStudy;
      ItemWorkspaceContent9 userStudy = ViewBindings.findChildViewById(rootView, id);
      if (userStudy == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.workroom;
      LinearLayout workroom = ViewBindings.findChildViewById(rootView, id);
      if (workroom == null) {
        break missingId;
      }

      id = R.id.yb;
      ItemWorkspaceContent8 yb = ViewBindings.findChildViewById(rootView, id);
      if (yb == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the CoordinatorLayout cast happens here, so a
      // root of another type passes every lookup and then fails with ClassCastException.
      return new FragmentWorkspaceBinding((CoordinatorLayout) rootView, banner, caseGroupPrepare,
          casePrepare, center, dashboard, date, day, empty, groupPrepare, iv, layoutTitle, master,
          offline, online, open, plan, planManage, prepare, record, recordManage, schedule, school,
          teachingInspection, teamNote, userManage, userStudy, week, workroom, yb);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
