/*
 * Binds the item_dashboard_teacher_group_info_1 layout to typed fields for nine child views,
 * including two count text views, an indicator image and a background view. inflate creates the
 * layout, optionally attaches it, and hands the root to bind. bind resolves the children one by
 * one and returns an immutable holder only when all nine are present. Otherwise it throws, naming
 * the first ID it could not find.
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

public final class ItemDashboardTeacherGroupInfo1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avgCount1;

  /**
   * Plain View, so any view class placed under R.id.bg in the layout passes the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView count1;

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
   * Private. bind is the only caller, and it has already ruled out every null argument.
   */
  private ItemDashboardTeacherGroupInfo1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView avgCount1, @NonNull View bg,
      @NonNull TextView count1, @NonNull TextView gradeSubject, @NonNull ImageView indicator,
      @NonNull TextView leader, @NonNull TextView member, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avgCount1 = avgCount1;
    this.bg = bg;
    this.count1 = count1;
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
  public static ItemDashboardTeacherGroupInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are created and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated, because attach is always false
    // here. The explicit addView below then runs at most once. attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo1Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // IDs are tried alphabetically, so avgCount1 is checked before bg and count1. With all three
    // absent, avgCount1 is the one reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // avgCount1 and count1 are separate IDs; both must exist in the layout for bind to succeed.
      id = R.id.avgCount1;
      TextView avgCount1 = ViewBindings.findChildViewById(rootView, id);
      if (avgCount1 == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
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

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemDashboardTeacherGroupInfo1Binding((ConstraintLayout) rootView, avatar,
          avgCount1, bg, count1, gradeSubject, indicator, leader, member, name);
    }
    // A missing avgCount1, for example, is reported as "cn.selritor.note:id/avgCount1".
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is created on this path, so callers never see a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
