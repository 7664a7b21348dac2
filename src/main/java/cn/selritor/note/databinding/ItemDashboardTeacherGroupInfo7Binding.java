/*
 * Binds the views of the item_dashboard_teacher_group_info_7 layout to typed fields, so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind checks eleven child ids in a fixed order, stops at the first one it
 * cannot find and throws, and otherwise passes every view to the private constructor. An instance
 * therefore exists only when all eleven views are present, and its fields never change after
 * construction.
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

public final class ItemDashboardTeacherGroupInfo7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count7;

  @NonNull
  public final TextView count71;

  @NonNull
  public final TextView count72;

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
  public final CheckableTextView rate7;

  /**
   * Arguments are matched by position, and seven of them are TextViews. A swapped pair still
   * compiles but puts the wrong view in a field, so this order must match the call at the end of
   * bind.
   */
  private ItemDashboardTeacherGroupInfo7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull TextView count7,
      @NonNull TextView count71, @NonNull TextView count72, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView leader, @NonNull TextView member,
      @NonNull TextView name, @NonNull CheckableTextView rate7) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count7 = count7;
    this.count71 = count71;
    this.count72 = count72;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.rate7 = rate7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because that form returns the layout's own
    // root rather than parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_7, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo7Binding bind(@NonNull View rootView) {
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

      id = R.id.count7;
      TextView count7 = ViewBindings.findChildViewById(rootView, id);
      if (count7 == null) {
        break missingId;
      }

      id = R.id.count7_1;
      TextView count71 = ViewBindings.findChildViewById(rootView, id);
      if (count71 == null) {
        break missingId;
      }

      id = R.id.count7_2;
      TextView count72 = ViewBindings.findChildViewById(rootView, id);
      if (count72 == null) {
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

      id = R.id.rate7;
      CheckableTextView rate7 = ViewBindings.findChildViewById(rootView, id);
      if (rate7 == null) {
        break missingId;
      }

      // This is reached only after every lookup above returned non-null. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException.
      return new ItemDashboardTeacherGroupInfo7Binding((ConstraintLayout) rootView, avatar, bg,
          count7, count71, count72, gradeSubject, indicator, leader, member, name, rate7);
    }
    // id still holds the value from the last lookup, which is the one that failed. getResourceName
    // turns it into a name of the form package:id/entry, for example ending in id/rate7 when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
