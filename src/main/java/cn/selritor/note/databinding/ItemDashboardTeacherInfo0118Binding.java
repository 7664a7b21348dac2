/*
 * Binds the eleven views of the item_dashboard_teacher_info_0_1_18 layout to final fields,
 * including a CircleImageView and three plain ImageViews. inflate creates the tree and calls bind,
 * which resolves the ids one after another under the root. bind throws a NullPointerException
 * naming the first missing view; otherwise it casts the root to ConstraintLayout and builds the
 * object. The fields are set once in the constructor and never reassigned.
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

public final class ItemDashboardTeacherInfo0118Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView avgCount1;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView count1;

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
   * The view arguments are matched only by position, and six are TextViews and three are
   * ImageViews. Swapping two of the same type compiles but puts a view in the wrong field.
   */
  private ItemDashboardTeacherInfo0118Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView avgCount1, @NonNull View bg,
      @NonNull TextView count1, @NonNull ImageView gender, @NonNull TextView gradeSubject,
      @NonNull ImageView indicator, @NonNull TextView level, @NonNull ImageView menu,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avgCount1 = avgCount1;
    this.bg = bg;
    this.count1 = count1;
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
  public static ItemDashboardTeacherInfo0118Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. When attachToParent is false, parent may be
   * null and is used only for layout params during inflation.
   */
  @NonNull
  public static ItemDashboardTeacherInfo0118Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_teacher_info_0_1_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind is the route for a view tree inflated elsewhere. It neither attaches nor detaches
   * rootView and only reads its children.
   */
  @NonNull
  public static ItemDashboardTeacherInfo0118Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      // The type on the left decides the check. If the avatar id belongs to a view that is not a
      // CircleImageView, this assignment throws a ClassCastException instead of breaking out.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avgCount1;
      TextView avgCount1 = ViewBindings.findChildViewById(rootView, id);
      if (avgCount1 == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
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

      // This is reached only when all eleven lookups succeeded. The ConstraintLayout cast is the
      // last check, so a wrong root type surfaces as a ClassCastException rather than the
      // missing-view message.
      return new ItemDashboardTeacherInfo0118Binding((ConstraintLayout) rootView, avatar, avgCount1,
          bg, count1, gender, gradeSubject, indicator, level, menu, name, phone);
    }
    // id is overwritten just before each lookup, so here it still holds the one that failed. For
    // example, a tree without phone yields a message naming id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
