/*
 * Binds the layout R.layout.item_dashboard_teacher_info_1_5_7_8 to typed fields, giving callers
 * direct access to its eleven child views. Both inflate overloads create the layout and give its
 * root to bind. bind looks up each required child by ID in a fixed order and returns a binding
 * only when every one is present. Its count texts are count15 and count151, which come from the
 * IDs count1_5 and count1_5_1.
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

public final class ItemDashboardTeacherInfo1578Binding implements ViewBinding {
  /**
   * Top-level view of the layout, handed out by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count15;

  @NonNull
  public final TextView count151;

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

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null views, so the fields
   * are never null.
   */
  private ItemDashboardTeacherInfo1578Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View bg, @NonNull TextView count15,
      @NonNull TextView count151, @NonNull ImageView gender, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView level, @NonNull ImageView menu,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count15 = count15;
    this.count151 = count151;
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
  public static ItemDashboardTeacherInfo1578Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherInfo1578Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so inflate returns the item root that bind needs. A
    // given parent only shapes the root's LayoutParams; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_info_1_5_7_8, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherInfo1578Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break out of this block leaves id holding the view
    // that was missing. Only the first missing view in this order is reported.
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

      id = R.id.count1_5;
      TextView count15 = ViewBindings.findChildViewById(rootView, id);
      if (count15 == null) {
        break missingId;
      }

      id = R.id.count1_5_1;
      TextView count151 = ViewBindings.findChildViewById(rootView, id);
      if (count151 == null) {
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

      // This cast happens after every child lookup has passed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemDashboardTeacherInfo1578Binding((ConstraintLayout) rootView, avatar, bg,
          count15, count151, gender, gradeSubject, indicator, level, menu, name, phone);
    }
    // Example: if avatar, bg and count1_5 are found but count1_5_1 is not, id is R.id.count1_5_1,
    // and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
