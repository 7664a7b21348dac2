/*
 * Binds the layout R.layout.item_dashboard_teacher_info_1_3 to typed fields, so callers reach its
 * ten child views directly. Both inflate overloads create the layout and hand its root to bind.
 * bind looks up each required child by ID in a fixed order and constructs the binding only when
 * none is absent. This layout carries a single count text, count13.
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

public final class ItemDashboardTeacherInfo13Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count13;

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
   * Reached only through bind after all ten lookups succeeded, so no field is ever null.
   */
  private ItemDashboardTeacherInfo13Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View bg, @NonNull TextView count13,
      @NonNull ImageView gender, @NonNull TextView gradeSubject, @NonNull ImageView indicator,
      @NonNull TextView level, @NonNull ImageView menu, @NonNull TextView name,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count13 = count13;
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
  public static ItemDashboardTeacherInfo13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherInfo13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, not the parent. The parent,
    // when given, still provides LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_info_1_3, parent, false);
    // Passing true with a null parent would fail at addView, so a parent must be supplied whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherInfo13Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break out of this block leaves id naming the
    // view that was not found. Checks stop at the first absent view.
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

      id = R.id.count1_3;
      TextView count13 = ViewBindings.findChildViewById(rootView, id);
      if (count13 == null) {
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

      // The ConstraintLayout cast happens only once every child exists; any other root type raises
      // ClassCastException here.
      return new ItemDashboardTeacherInfo13Binding((ConstraintLayout) rootView, avatar, bg, count13,
          gender, gradeSubject, indicator, level, menu, name, phone);
    }
    // Example: with avatar and bg present but count1_3 absent, id is R.id.count1_3, and the
    // exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
