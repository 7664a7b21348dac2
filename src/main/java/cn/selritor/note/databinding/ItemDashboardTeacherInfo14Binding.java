/*
 * Binds the layout R.layout.item_dashboard_teacher_info_1_4 to typed fields, so callers reach its
 * eleven child views without repeated lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up every required child by ID in a fixed order and creates the
 * binding only if all are found. The two count texts are count14 and count141, backed by the IDs
 * count1_4 and count1_4_1.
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

public final class ItemDashboardTeacherInfo14Binding implements ViewBinding {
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
  public final TextView count14;

  @NonNull
  public final TextView count141;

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

  private ItemDashboardTeacherInfo14Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View bg, @NonNull TextView count14,
      @NonNull TextView count141, @NonNull ImageView gender, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView level, @NonNull ImageView menu,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count14 = count14;
    this.count141 = count141;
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
  public static ItemDashboardTeacherInfo14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTeacherInfo14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because inflate with true returns the parent
    // rather than the item root. The parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_dashboard_teacher_info_1_4, parent, false);
    // attachToParent true needs a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTeacherInfo14Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a null result breaks out with id still pointing at the
    // missing view. Lookups end at the first absent one in this order.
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

      id = R.id.count1_4;
      TextView count14 = ViewBindings.findChildViewById(rootView, id);
      if (count14 == null) {
        break missingId;
      }

      id = R.id.count1_4_1;
      TextView count141 = ViewBindings.findChildViewById(rootView, id);
      if (count141 == null) {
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

      // The cast only runs after all eleven views were found, so a non-ConstraintLayout root fails
      // here with ClassCastException instead of the missing-view message.
      return new ItemDashboardTeacherInfo14Binding((ConstraintLayout) rootView, avatar, bg, count14,
          count141, gender, gradeSubject, indicator, level, menu, name, phone);
    }
    // Example: if every view through level exists but menu does not, id is R.id.menu, and the
    // message ends with the full resource name in package:id/menu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
