/*
 * Binds the layout R.layout.item_dashboard_teacher_info_1_2 to typed fields, so callers reach its
 * eleven child views without searching the tree. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each required child by ID in a fixed order and builds an
 * instance only when every one is present. Among the bindings here, only this one has the pair
 * avgCount12 and count12.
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

public final class ItemDashboardTeacherInfo12Binding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView avgCount12;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count12;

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

  private ItemDashboardTeacherInfo12Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView avgCount12, @NonNull View bg,
      @NonNull TextView count12, @NonNull ImageView gender, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView level, @NonNull ImageView menu,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avgCount12 = avgCount12;
    this.bg = bg;
    this.count12 = count12;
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
  public static ItemDashboardTeacherInfo12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherInfo12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching because the parent here only supplies LayoutParams.
    // Inflating with true would return the parent instead of the item root that bind expects.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_info_1_2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherInfo12Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still names the missing view. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avgCount1_2;
      TextView avgCount12 = ViewBindings.findChildViewById(rootView, id);
      if (avgCount12 == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count1_2;
      TextView count12 = ViewBindings.findChildViewById(rootView, id);
      if (count12 == null) {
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

      // The cast is reached only after all eleven children were found, so a root of another type
      // fails here with ClassCastException instead of the missing-view message.
      return new ItemDashboardTeacherInfo12Binding((ConstraintLayout) rootView, avatar, avgCount12,
          bg, count12, gender, gradeSubject, indicator, level, menu, name, phone);
    }
    // Example: if avatar through gradeSubject exist but gender does not, id still holds
    // R.id.gender, and the message ends with its full resource name in package:id/gender form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
