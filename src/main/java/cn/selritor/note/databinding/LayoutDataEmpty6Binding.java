/*
 * Wraps an inflated layout_data_empty6 layout, with typed fields for its hint text view and iv
 * image view and a ConstraintLayout root. Each inflate overload ends in bind. bind checks for hint
 * and then iv, and throws naming the first id it cannot resolve.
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

public final class LayoutDataEmpty6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView iv;

  private LayoutDataEmpty6Binding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.hint = hint;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataEmpty6Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataEmpty6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it;
    // addView adds it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_data_empty6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataEmpty6Binding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null breaks out with id unchanged, so the code after the block knows
    // which view was missing; iv is skipped if hint already failed.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once both children are found.
      return new LayoutDataEmpty6Binding((ConstraintLayout) rootView, hint, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
