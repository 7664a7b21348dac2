/*
 * Gives typed access to pop_file_upload, a ConstraintLayout root holding an ImageView named
 * cancel, a RecyclerView and a TextView named sure. inflate hands the new root to bind. bind looks
 * the three views up in that order and throws with the resource name of the first missing id
 * instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopFileUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sure;

  private PopFileUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView recyclerView, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params for that
    // parent, while keeping the inflated root, not the parent, as the value to bind.
    View root = inflater.inflate(R.layout.pop_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFileUploadBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if recyclerView is absent, id holds R.id.recyclerView when the
    // block is left.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new PopFileUploadBinding((ConstraintLayout) rootView, cancel, recyclerView, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
