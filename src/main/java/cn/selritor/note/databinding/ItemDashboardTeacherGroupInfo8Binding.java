/*
 * Attaches the eleven views of the item_dashboard_teacher_group_info_8 layout to public final
 * fields. A binding is built in one of two ways: inflate inflates the layout and calls bind, or
 * bind is called directly on a tree inflated elsewhere. bind resolves each id under the root in
 * turn and either builds the binding or throws on the first absent view. Callers then read the
 * fields and getRoot, and nothing here changes them afterwards.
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

public final class ItemDashboardTeacherGroupInfo8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count8;

  @NonNull
  public final TextView count81;

  @NonNull
  public final TextView count82;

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

  @NonNull
  public final CheckableTextView rate8;

  private ItemDashboardTeacherGroupInfo8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull TextView count8,
      @NonNull TextView count81, @NonNull TextView count82, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView leader, @NonNull TextView member,
      @NonNull TextView name, @NonNull CheckableTextView rate8) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count8 = count8;
    this.count81 = count81;
    this.count82 = count82;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.rate8 = rate8;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the same object bind received and
   * cast, so callers can use it as that layout without another cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root comes back detached and without
   * parent-derived layout params. Adding it to a container is left to the caller.
   */
  @NonNull
  public static ItemDashboardTeacherGroupInfo8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a row inflated by other means. It
   * returns a new binding object on every call and keeps none.
   */
  @NonNull
  public static ItemDashboardTeacherGroupInfo8Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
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

      id = R.id.count8;
      TextView count8 = ViewBindings.findChildViewById(rootView, id);
      if (count8 == null) {
        break missingId;
      }

      // The id count8_1 is read into the field count81, and count8_2 below into count82; the field
      // names drop the underscore.
      id = R.id.count8_1;
      TextView count81 = ViewBindings.findChildViewById(rootView, id);
      if (count81 == null) {
        break missingId;
      }

      id = R.id.count8_2;
      TextView count82 = ViewBindings.findChildViewById(rootView, id);
      if (count82 == null) {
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

      // The generic lookup takes its type from this assignment. A view with id rate8 that is not a
      // CheckableTextView throws a ClassCastException here instead of leading to the error path.
      id = R.id.rate8;
      CheckableTextView rate8 = ViewBindings.findChildViewById(rootView, id);
      if (rate8 == null) {
        break missingId;
      }

      return new ItemDashboardTeacherGroupInfo8Binding((ConstraintLayout) rootView, avatar, bg,
          count8, count81, count82, gradeSubject, indicator, leader, member, name, rate8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported. If both indicator and rate8 were
    // missing, the message would name only indicator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
