/*
 * Gives the item_dashboard_teacher_group_info_5 layout a typed binding with eleven required
 * children, exposed as public final fields. Among them are count5, count5_1, count5_2 and the
 * CheckableTextView rate5. Inflation runs through the inflate overloads into bind, which is public
 * and so also takes a view inflated elsewhere. bind finds the children in a fixed order and
 * constructs the binding only if none is missing. Otherwise it throws an exception carrying the
 * missing view's resource name.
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

public final class ItemDashboardTeacherGroupInfo5Binding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count5;

  /**
   * Maps to the layout id count5_1, with the underscore dropped from the field name; count52 maps
   * to count5_2 the same way.
   */
  @NonNull
  public final TextView count51;

  @NonNull
  public final TextView count52;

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
  public final CheckableTextView rate5;

  private ItemDashboardTeacherGroupInfo5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull TextView count5,
      @NonNull TextView count51, @NonNull TextView count52, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView leader, @NonNull TextView member,
      @NonNull TextView name, @NonNull CheckableTextView rate5) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count5 = count5;
    this.count51 = count51;
    this.count52 = count52;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.leader = leader;
    this.member = member;
    this.name = name;
    this.rate5 = rate5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is built without container layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach so that it returns the new view and not parent; the parent
    // is passed only for its layout params.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_group_info_5, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, since addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherGroupInfo5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor call below; id then holds the last id searched, e.g.
    // R.id.rate5 if the first ten views were found but rate5 was not.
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

      id = R.id.count5;
      TextView count5 = ViewBindings.findChildViewById(rootView, id);
      if (count5 == null) {
        break missingId;
      }

      id = R.id.count5_1;
      TextView count51 = ViewBindings.findChildViewById(rootView, id);
      if (count51 == null) {
        break missingId;
      }

      id = R.id.count5_2;
      TextView count52 = ViewBindings.findChildViewById(rootView, id);
      if (count52 == null) {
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

      id = R.id.rate5;
      CheckableTextView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      return new ItemDashboardTeacherGroupInfo5Binding((ConstraintLayout) rootView, avatar, bg,
          count5, count51, count52, gradeSubject, indicator, leader, member, name, rate5);
    }
    // getResourceName gives the full name of the missing id, which is joined to the message text
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
