/*
 * Holds typed references to the views of the item_dashboard_teacher_group_info_4 layout. Beside
 * the avatar, name, leader and member views, the layout has three count views and a
 * CheckableTextView named rate4. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks the eleven required children one after another and constructs the binding only
 * when all exist. On the first absent child it throws with that view's resource name, so no
 * binding with a null field is ever returned.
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

public final class ItemDashboardTeacherGroupInfo4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count4;

  /**
   * Bound to the layout id count4_1; the field name drops the underscore, as count42 does for
   * count4_2.
   */
  @NonNull
  public final TextView count41;

  @NonNull
  public final TextView count42;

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
  public final CheckableTextView rate4;

  /**
   * Only bind calls this, and only once every lookup has returned a view, which is what the
   * NonNull markers on the fields rely on.
   */
  private ItemDashboardTeacherGroupInfo4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull TextView count4,
      @NonNull TextView count41, @NonNull TextView count42, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView leader, @NonNull TextView member,
      @NonNull TextView name, @NonNull CheckableTextView rate4) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count4 = count4;
    this.count41 = count41;
    this.count42 = count42;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.rate4 = rate4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent's type while
    // inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_4, parent, false);
    // A true attachToParent calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves it naming the missing view; with count4
    // present but count4_1 absent, id is R.id.count4_1 when control leaves the block.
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

      id = R.id.count4;
      TextView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.count4_1;
      TextView count41 = ViewBindings.findChildViewById(rootView, id);
      if (count41 == null) {
        break missingId;
      }

      id = R.id.count4_2;
      TextView count42 = ViewBindings.findChildViewById(rootView, id);
      if (count42 == null) {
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

      id = R.id.rate4;
      CheckableTextView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDashboardTeacherGroupInfo4Binding((ConstraintLayout) rootView, avatar, bg,
          count4, count41, count42, gradeSubject, indicator, leader, member, name, rate4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
