/*
 * Inflates or wraps the layout_title_with_icon layout and exposes two image views and a text view
 * held by a ConstraintLayout root. Both inflate overloads produce the view tree and pass it to
 * bind. bind looks up the three children in a fixed order and either returns a complete, immutable
 * binding or throws NullPointerException naming the first missing view.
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

public final class LayoutTitleWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutTitleWithIconBack;

  @NonNull
  public final ImageView ivSaveWithIcon;

  @NonNull
  public final TextView tvTitleWithIcon;

  private LayoutTitleWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutTitleWithIconBack, @NonNull ImageView ivSaveWithIcon,
      @NonNull TextView tvTitleWithIcon) {
    this.rootView = rootView;
    this.ivLayoutTitleWithIconBack = ivLayoutTitleWithIconBack;
    this.ivSaveWithIcon = ivSaveWithIcon;
    this.tvTitleWithIcon = tvTitleWithIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not derived from any container during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout-param resolution uses parent; attaching is done by addView below. That step
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is iv_layout_title_with_icon_back, iv_save_with_icon, tv_title_with_icon. If all three
    // are missing, only the first is reported, because the block exits on the first null.
    missingId: {
      id = R.id.iv_layout_title_with_icon_back;
      ImageView ivLayoutTitleWithIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleWithIconBack == null) {
        break missingId;
      }

      id = R.id.iv_save_with_icon;
      ImageView ivSaveWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveWithIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_with_icon;
      // The generic lookup casts to TextView at this assignment, so a view of another class under
      // this ID throws ClassCastException.
      TextView tvTitleWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWithIcon == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException
      // only after all three children have been found.
      return new LayoutTitleWithIconBinding(
          (ConstraintLayout) rootView, ivLayoutTitleWithIconBack, ivSaveWithIcon, tvTitleWithIcon);
    }
    // Builds the error text from the resource name of the ID left in id, for example
    // "...:id/iv_save_with_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
