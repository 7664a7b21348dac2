/*
 * Binds the item_dashboard_teacher_group_info_18 layout to typed fields for ten child views,
 * including a constraint Group and two views held only as plain View. Inflating goes through one
 * of the inflate overloads, which passes the new root to bind. bind looks the children up one by
 * one and stops at the first absent one. Only when every lookup succeeds does it build the holder,
 * whose getRoot returns the ConstraintLayout that was searched.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemDashboardTeacherGroupInfo18Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Held as plain View, so any view class under R.id.bg satisfies the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView count18;

  /**
   * A ConstraintLayout Group, which refers to other views by ID. Changing its visibility applies
   * to the views it references, not to a view of its own.
   */
  @NonNull
  public final Group countGroup;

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
   * Like bg, held as plain View, so no cast narrows what the layout may put under R.id.space.
   */
  @NonNull
  public final View space;

  /**
   * Private, and reached only from bind once all ten references are known to be non-null.
   */
  private ItemDashboardTeacherGroupInfo18Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull TextView count18,
      @NonNull Group countGroup, @NonNull TextView gradeSubject, @NonNull ImageView indicator,
      @NonNull TextView leader, @NonNull TextView member, @NonNull TextView name,
      @NonNull View space) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count18 = count18;
    this.countGroup = countGroup;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo18Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves here only to derive layout params, because the attach flag passed to the
    // inflater is always false. Adding happens below, so the root is never added twice. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo18Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Checks go in alphabetical order of the IDs, so with count18 and space both absent, count18
    // is the one named.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count18;
      TextView count18 = ViewBindings.findChildViewById(rootView, id);
      if (count18 == null) {
        break missingId;
      }

      id = R.id.countGroup;
      // The Group is found like any child view, so the layout must declare it under this ID inside
      // the root.
      Group countGroup = ViewBindings.findChildViewById(rootView, id);
      if (countGroup == null) {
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

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemDashboardTeacherGroupInfo18Binding((ConstraintLayout) rootView, avatar, bg,
          count18, countGroup, gradeSubject, indicator, leader, member, name, space);
    }
    // A missing countGroup, for example, is reported as "cn.selritor.note:id/countGroup".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing escapes on failure: no holder exists yet when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
