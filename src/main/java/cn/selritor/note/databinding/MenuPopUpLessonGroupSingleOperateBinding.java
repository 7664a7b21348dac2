/*
 * Wraps the menu_pop_up_lesson_group_single_operate layout, rooted at a ConstraintLayout, and
 * holds its views in final fields. These are the close image, the RelativeLayout containers
 * copyInitCase, copyTogether and original, and six image and text views. inflate builds the tree,
 * and bind resolves all ten ids in a fixed order, creating the binding only when every lookup
 * succeeded. A failed lookup ends in a NullPointerException naming the first missing id.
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
 * Compared with MenuPopUpLessonGroupTogetherOperateBinding, this one also requires copyTogether,
 * iv3 and tv3, so its layout must define all three.
 */
public final class MenuPopUpLessonGroupSingleOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout copyInitCase;

  @NonNull
  public final RelativeLayout copyTogether;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final RelativeLayout original;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so instances come only from bind after all ten lookups returned non-null views.
   */
  private MenuPopUpLessonGroupSingleOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout copyInitCase,
      @NonNull RelativeLayout copyTogether, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull RelativeLayout original, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.close = close;
    this.copyInitCase = copyInitCase;
    this.copyTogether = copyTogether;
    this.iv = iv;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.original = original;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, leaving the tree detached and its root layout parameters unresolved
   * against any parent.
   */
  @NonNull
  public static MenuPopUpLessonGroupSingleOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonGroupSingleOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind needs. parent
    // is passed only so that matching LayoutParams are generated.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_group_single_operate, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonGroupSingleOperateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Every failed lookup breaks out here. The block ends with a return, so the throw below runs
    // only after a break.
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

      id = R.id.copyTogether;
      RelativeLayout copyTogether = ViewBindings.findChildViewById(rootView, id);
      if (copyTogether == null) {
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

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MenuPopUpLessonGroupSingleOperateBinding((ConstraintLayout) rootView, close,
          copyInitCase, copyTogether, iv, iv2, iv3, original, tv, tv2, tv3);
    }
    // Example: with the first nine views found and tv3 absent, id holds R.id.tv3, so the message
    // ends with package:id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
