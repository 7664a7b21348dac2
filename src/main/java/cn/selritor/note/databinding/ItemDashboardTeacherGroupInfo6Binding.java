/*
 * Binds the item_dashboard_teacher_group_info_6 layout. Unlike the other group-info bindings here,
 * it has no bg or indicator view, leaving seven required children that end with the
 * CheckableTextView rate6. The inflate overloads inflate the layout and call bind. bind constructs
 * the binding only after every child is found, so each field is non-null, and the first missing id
 * ends the search with an exception naming it.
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

public final class ItemDashboardTeacherGroupInfo6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView count6;

  @NonNull
  public final TextView gradeSubject;

  @NonNull
  public final TextView leader;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckableTextView rate6;

  /**
   * Private, so bind's complete set of lookups is the only path to an instance.
   */
  private ItemDashboardTeacherGroupInfo6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView count6, @NonNull TextView gradeSubject,
      @NonNull TextView leader, @NonNull TextView member, @NonNull TextView name,
      @NonNull CheckableTextView rate6) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count6 = count6;
    this.gradeSubject = gradeSubject;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.rate6 = rate6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new view rather than parent, and bind needs
    // that view as its root.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_6, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so a break keeps it pointing at the missing view; if avatar,
    // count6 and gradeSubject are found but leader is not, the exception names leader.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count6;
      TextView count6 = ViewBindings.findChildViewById(rootView, id);
      if (count6 == null) {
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

      id = R.id.rate6;
      CheckableTextView rate6 = ViewBindings.findChildViewById(rootView, id);
      if (rate6 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new ItemDashboardTeacherGroupInfo6Binding((ConstraintLayout) rootView, avatar, count6,
          gradeSubject, leader, member, name, rate6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
