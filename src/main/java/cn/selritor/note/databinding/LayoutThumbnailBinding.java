/*
 * Binds a thumbnail panel: a ConstraintLayout root holding a RecyclerView and a time TextView.
 * inflate creates the panel and passes it to bind, which finds the RecyclerView first and the
 * TextView second, returning a binding only when both exist. A missing child ends the search, and
 * its resource name is used in the thrown NullPointerException.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayoutThumbnail;

  @NonNull
  public final TextView tvThumbnailTime;

  private LayoutThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutThumbnail, @NonNull TextView tvThumbnailTime) {
    this.rootView = rootView;
    this.rvLayoutThumbnail = rvLayoutThumbnail;
    this.tvThumbnailTime = tvThumbnailTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the panel's root, not the parent, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_thumbnail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // If both children are missing, the error names rv_layout_thumbnail, as it is checked first.
      id = R.id.rv_layout_thumbnail;
      RecyclerView rvLayoutThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_time;
      TextView tvThumbnailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnailTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new LayoutThumbnailBinding((ConstraintLayout) rootView, rvLayoutThumbnail,
          tvThumbnailTime);
    }
    // id still holds the lookup that failed when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
