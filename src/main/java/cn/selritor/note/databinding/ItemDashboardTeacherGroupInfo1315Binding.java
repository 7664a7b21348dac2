/*
 * Fills nine typed fields from the children of one inflated layout. inflate creates the tree from
 * the layout resource, optionally adds it to a parent, and always delegates to bind. bind looks up
 * each required id in sequence and returns a new binding only when all nine are present. When a
 * lookup returns null it stops there and throws a NullPointerException naming that id. Because the
 * constructor is private and called only from bind, every instance has passed those checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemDashboardTeacherGroupInfo1315Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind means it is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avgCount13;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count13;

  @NonNull
  public final TextView gradeSubject;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView leader;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView name;

  /**
   * Only bind reaches this constructor, after checking each view for null, so every field keeps
   * its NonNull promise.
   */
  private ItemDashboardTeacherGroupInfo1315Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView avgCount13, @NonNull View bg,
      @NonNull TextView count13, @NonNull TextView gradeSubject, @NonNull ImageView indicator,
      @NonNull TextView leader, @NonNull TextView member, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avgCount13 = avgCount13;
    this.bg = bg;
    this.count13 = count13;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.leader = leader;
    this.member = member;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo1315Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo1315Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: parent only shapes the root's layout params here, and attaching
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_13_15, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo1315Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and landing on the throw
    // that follows it.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avgCount13;
      TextView avgCount13 = ViewBindings.findChildViewById(rootView, id);
      if (avgCount13 == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count13;
      TextView count13 = ViewBindings.findChildViewById(rootView, id);
      if (count13 == null) {
        break missingId;
      }

      id = R.id.gradeSubject;
      TextView gradeSubject = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubject == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.leader;
      TextView leader = ViewBindings.findChildViewById(rootView, id);
      if (leader == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ConstraintLayout, even if all
      // nine lookups succeeded.
      return new ItemDashboardTeacherGroupInfo1315Binding((ConstraintLayout) rootView, avatar,
          avgCount13, bg, count13, gradeSubject, indicator, leader, member, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if gradeSubject is absent the message names gradeSubject, and indicator, leader,
    // member and name are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
