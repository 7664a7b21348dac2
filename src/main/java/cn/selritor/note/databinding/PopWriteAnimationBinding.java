/*
 * Binds the write-animation popup layout to typed fields for its RelativeLayout root and one image
 * view, writeAnim; inflate loads the layout and passes the root to bind, which builds the instance
 * only when writeAnim is found.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopWriteAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView writeAnim;

  private PopWriteAnimationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView writeAnim) {
    this.rootView = rootView;
    this.writeAnim = writeAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWriteAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWriteAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; with attachToParent true it
    // must be non-null.
    View root = inflater.inflate(R.layout.pop_write_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWriteAnimationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block either returns the binding or falls through with id
    // set to writeAnim's id for the error.
    missingId: {
      id = R.id.writeAnim;
      ImageView writeAnim = ViewBindings.findChildViewById(rootView, id);
      if (writeAnim == null) {
        break missingId;
      }

      // Fails if the root is not a RelativeLayout.
      return new PopWriteAnimationBinding((RelativeLayout) rootView, writeAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
