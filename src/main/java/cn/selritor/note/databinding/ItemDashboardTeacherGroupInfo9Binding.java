/*
 * Collects the ten views of the item_dashboard_teacher_group_info_9 layout into typed final
 * fields. inflate builds the tree and delegates to bind, which looks the ids up in the order the
 * fields are declared. bind throws a NullPointerException naming the first absent view, and
 * otherwise passes all ten to the private constructor. A successful bind therefore guarantees that
 * each field is non-null for the life of the object.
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

public final class ItemDashboardTeacherGroupInfo9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count9;

  @NonNull
  public final TextView count91;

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
  public final CheckableTextView rate9;

  /**
   * Six parameters are TextViews, so the compiler cannot catch two of them swapped; keep this
   * order in step with the call at the end of bind.
   */
  private ItemDashboardTeacherGroupInfo9Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull TextView count9,
      @NonNull TextView count91, @NonNull TextView gradeSubject, @NonNull ImageView indicator,
      @NonNull TextView leader, @NonNull TextView member, @NonNull TextView name,
      @NonNull CheckableTextView rate9) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count9 = count9;
    this.count91 = count91;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.rate9 = rate9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent has two roles. It supplies layout params during inflation even when attachToParent is
   * false, and it receives the root through addView when attachToParent is true, in which case it
   * must not be null.
   */
  @NonNull
  public static ItemDashboardTeacherGroupInfo9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root itself. With true it would
    // return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo9Binding bind(@NonNull View rootView) {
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

      id = R.id.count9;
      TextView count9 = ViewBindings.findChildViewById(rootView, id);
      if (count9 == null) {
        break missingId;
      }

      // The field count91 holds the view with id count9_1; no count9_2 is looked up for this
      // layout.
      id = R.id.count9_1;
      TextView count91 = ViewBindings.findChildViewById(rootView, id);
      if (count91 == null) {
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

      id = R.id.rate9;
      CheckableTextView rate9 = ViewBindings.findChildViewById(rootView, id);
      if (rate9 == null) {
        break missingId;
      }

      // The cast is checked only here, after all ten lookups passed. A root of another view type
      // therefore yields a ClassCastException rather than the missing-view error.
      return new ItemDashboardTeacherGroupInfo9Binding((ConstraintLayout) rootView, avatar, bg,
          count9, count91, gradeSubject, indicator, leader, member, name, rate9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
