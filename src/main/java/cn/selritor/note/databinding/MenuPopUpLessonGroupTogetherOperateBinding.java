/*
 * Holds views of the menu_pop_up_lesson_group_together_operate layout as final fields under a
 * ConstraintLayout root. These are the close image, the copyInitCase and original RelativeLayout
 * containers, and four image and text views. inflate produces the tree, and bind checks seven ids
 * in a fixed order. It returns a binding only when all exist, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

/**
 * Its field set is the single-operate binding's minus copyTogether, iv3 and tv3, so this layout
 * need not define those ids.
 */
public final class MenuPopUpLessonGroupTogetherOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout copyInitCase;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout original;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * Private; bind supplies all seven references after checking each for null.
   */
  private MenuPopUpLessonGroupTogetherOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout copyInitCase, @NonNull ImageView iv,
      @NonNull ImageView iv2, @NonNull RelativeLayout original, @NonNull TextView tv,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.close = close;
    this.copyInitCase = copyInitCase;
    this.iv = iv;
    this.iv2 = iv2;
    this.original = original;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonGroupTogetherOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonGroupTogetherOperateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of parent, which bind
    // needs; parent still guides the LayoutParams.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_group_together_operate, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonGroupTogetherOperateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Control leaves this labeled block only by the return at its end or by a break, and only a
    // break reaches the throw.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copyInitCase;
      RelativeLayout copyInitCase = ViewBindings.findChildViewById(rootView, id);
      if (copyInitCase == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.original;
      RelativeLayout original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MenuPopUpLessonGroupTogetherOperateBinding((ConstraintLayout) rootView, close,
          copyInitCase, iv, iv2, original, tv, tv2);
    }
    // Example: close and copyInitCase are found but iv is missing, so id is R.id.iv and the
    // message ends with package:id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
