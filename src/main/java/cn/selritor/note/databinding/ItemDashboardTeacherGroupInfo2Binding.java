/*
 * Gives typed access to the views of the item_dashboard_teacher_group_info_2 layout. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each required child by
 * id and calls the private constructor only once all of them are found, so a returned binding
 * never holds a null field. If any id is absent, bind throws instead of returning a partial
 * binding.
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

public final class ItemDashboardTeacherGroupInfo2Binding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot; bind casts whatever view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avgCount2;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count2;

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
   * Reached only from bind, after every lookup has succeeded.
   */
  private ItemDashboardTeacherGroupInfo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView avgCount2, @NonNull View bg,
      @NonNull TextView count2, @NonNull TextView gradeSubject, @NonNull ImageView indicator,
      @NonNull TextView leader, @NonNull TextView member, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avgCount2 = avgCount2;
    this.bg = bg;
    this.count2 = count2;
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
  public static ItemDashboardTeacherGroupInfo2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the new view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_2, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before searching, so a break leaves id naming the missing view: if
    // avatar and avgCount2 are found but bg is not, id holds R.id.bg when the block exits.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avgCount2;
      TextView avgCount2 = ViewBindings.findChildViewById(rootView, id);
      if (avgCount2 == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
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

      // Reached only when all nine lookups returned a view.
      return new ItemDashboardTeacherGroupInfo2Binding((ConstraintLayout) rootView, avatar,
          avgCount2, bg, count2, gradeSubject, indicator, leader, member, name);
    }
    // Converts the numeric id into its resource name so the message shows a readable layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
