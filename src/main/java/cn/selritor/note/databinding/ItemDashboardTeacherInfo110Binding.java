/*
 * Wraps one inflated row layout and exposes eleven of its child views as final fields, so callers
 * reach them without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves every required ID in a fixed order and constructs the binding only when all
 * are found. The first absent ID stops the lookup and is reported by its resource name in a
 * NullPointerException.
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
import cn.selritor.note.widget.CircleImageView;

public final class ItemDashboardTeacherInfo110Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to ConstraintLayout, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once and is never null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count110;

  @NonNull
  public final TextView count1101;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView gradeSubject;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemDashboardTeacherInfo110Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View bg, @NonNull TextView count110,
      @NonNull TextView count1101, @NonNull ImageView gender, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView level, @NonNull ImageView menu,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count110 = count110;
    this.count1101 = count1101;
    this.gender = gender;
    this.gradeSubject = gradeSubject;
    this.indicator = indicator;
    this.level = level;
    this.menu = menu;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTeacherInfo110Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherInfo110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_info_1_10, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherInfo110Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    // Reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Checks run in declaration order. For example, if both count1_10 and phone were absent, id
      // would hold R.id.count1_10 and only that name would be reported.
      id = R.id.count1_10;
      TextView count110 = ViewBindings.findChildViewById(rootView, id);
      if (count110 == null) {
        break missingId;
      }

      id = R.id.count1_10_1;
      TextView count1101 = ViewBindings.findChildViewById(rootView, id);
      if (count1101 == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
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

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ItemDashboardTeacherInfo110Binding((ConstraintLayout) rootView, avatar, bg,
          count110, count1101, gender, gradeSubject, indicator, level, menu, name, phone);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
