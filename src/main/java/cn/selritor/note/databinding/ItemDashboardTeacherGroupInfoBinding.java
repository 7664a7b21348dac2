/*
 * Binds the five views of the item_dashboard_teacher_group_info layout to final fields through
 * inflate and bind. bind finds each view by id under the root and throws on the first one missing,
 * so a returned binding always holds all five.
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

public final class ItemDashboardTeacherGroupInfoBinding implements ViewBinding {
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
   * Four of the five view arguments are TextViews, and bind passes them by position, so their
   * order here and in that call must stay aligned.
   */
  private ItemDashboardTeacherGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView gradeSubject, @NonNull TextView leader,
      @NonNull TextView member, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gradeSubject = gradeSubject;
    this.leader = leader;
    this.member = member;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no layout params are generated from the layout root's attributes. A
   * container that adds the view later applies its own defaults.
   */
  @NonNull
  public static ItemDashboardTeacherGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException whose message names the missing id. If every view exists but
   * rootView is not a ConstraintLayout, it fails with a ClassCastException instead.
   */
  @NonNull
  public static ItemDashboardTeacherGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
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

      return new ItemDashboardTeacherGroupInfoBinding((ConstraintLayout) rootView, avatar,
          gradeSubject, leader, member, name);
    }
    // This runs only after a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
