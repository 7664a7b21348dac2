/*
 * Gives typed access to pop_file_upload_tip, whose only required child is an ImageView with id
 * cancel under a ConstraintLayout root. Both inflate overloads finish in bind, which either
 * returns the binding or throws, naming the missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopFileUploadTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  private PopFileUploadTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel) {
    this.rootView = rootView;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFileUploadTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFileUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_file_upload_tip, parent, false);
    // When attachToParent is true, parent must be non-null for this call to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFileUploadTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout, or the cast throws.
      return new PopFileUploadTipBinding((ConstraintLayout) rootView, cancel);
    }
    // Only reached when cancel was not found, so id is always R.id.cancel here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
