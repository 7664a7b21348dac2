/*
 * Binds the item_dashboard_teacher_group_info_17 layout to typed fields for avatar, grade/subject,
 * leader, member, name and rate17 views. Both inflate overloads inflate the layout and pass the
 * root to bind, which validates all six children before building an immutable holder. bind can
 * also be called on its own for a view inflated elsewhere, with the same checks.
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
import cn.selritor.note.widget.CheckableTextView;

public final class ItemDashboardTeacherGroupInfo17Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView gradeSubject;

  @NonNull
  public final TextView leader;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView name;

  /**
   * Must be a CheckableTextView in the layout. bind's cast to this type fails with a
   * ClassCastException on any other class.
   */
  @NonNull
  public final CheckableTextView rate17;

  private ItemDashboardTeacherGroupInfo17Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView gradeSubject, @NonNull TextView leader,
      @NonNull TextView member, @NonNull TextView name, @NonNull CheckableTextView rate17) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gradeSubject = gradeSubject;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.rate17 = rate17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo17Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item: no parent, so no parent-derived layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be derived from it; attaching is decided
    // separately, so the root is added at most once. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo17Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in alphabetical order of the IDs, so if both leader and rate17 are absent,
    // leader is the one reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gradeSubject;
      TextView gradeSubject = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubject == null) {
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

      id = R.id.rate17;
      CheckableTextView rate17 = ViewBindings.findChildViewById(rootView, id);
      if (rate17 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root gives a
      // ClassCastException here.
      return new ItemDashboardTeacherGroupInfo17Binding((ConstraintLayout) rootView, avatar,
          gradeSubject, leader, member, name, rate17);
    }
    // A missing name, for example, is reported as "cn.selritor.note:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
