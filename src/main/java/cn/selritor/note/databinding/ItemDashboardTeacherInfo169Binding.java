/*
 * Binds the layout R.layout.item_dashboard_teacher_info_1_6_9 to typed fields, so callers reach
 * its eleven child views without searching. Both inflate overloads create the layout and hand its
 * root to bind. bind looks up each required child by ID in a fixed order and builds the binding
 * only when every one exists. The two count texts are count16 and count161, from the IDs count1_6
 * and count1_6_1.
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

public final class ItemDashboardTeacherInfo169Binding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count16;

  @NonNull
  public final TextView count161;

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
   * Reached only via bind after all eleven children were found, which is what makes every field
   * safe to treat as non-null.
   */
  private ItemDashboardTeacherInfo169Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View bg, @NonNull TextView count16,
      @NonNull TextView count161, @NonNull ImageView gender, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView level, @NonNull ImageView menu,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count16 = count16;
    this.count161 = count161;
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
  public static ItemDashboardTeacherInfo169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherInfo169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the item root rather than the parent. The
    // parent, if any, still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_info_1_6_9, parent, false);
    // A parent is required whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherInfo169Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before each lookup, so a null result breaks out of the block with id naming
    // the missing view. Checking ends at the first one absent.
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

      id = R.id.count1_6;
      TextView count16 = ViewBindings.findChildViewById(rootView, id);
      if (count16 == null) {
        break missingId;
      }

      id = R.id.count1_6_1;
      TextView count161 = ViewBindings.findChildViewById(rootView, id);
      if (count161 == null) {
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

      // The cast is only reached once every child was found; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemDashboardTeacherInfo169Binding((ConstraintLayout) rootView, avatar, bg, count16,
          count161, gender, gradeSubject, indicator, level, menu, name, phone);
    }
    // Example: if all views up to name exist but phone does not, id is R.id.phone, and the message
    // ends with its full resource name in package:id/phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
