/*
 * Wraps the activity_scan_document layout: a FrameLayout root holding two SurfaceViews,
 * surfaceMask and surfacePreview. inflate creates the tree and passes it to bind. bind finds both
 * surfaces by ID and throws with the missing one's resource name if either is absent.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

/**
 * Unlike the ConstraintLayout-rooted bindings, this one exposes a FrameLayout root.
 */
public final class ActivityScanDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surfaceMask;

  @NonNull
  public final SurfaceView surfacePreview;

  private ActivityScanDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView surfaceMask, @NonNull SurfaceView surfacePreview) {
    this.rootView = rootView;
    this.surfaceMask = surfaceMask;
    this.surfacePreview = surfacePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself is returned, which bind needs.
    View root = inflater.inflate(R.layout.activity_scan_document, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // surfaceMask is checked before surfacePreview, so if both are absent the exception names
    // surface_mask.
    missingId: {
      id = R.id.surface_mask;
      SurfaceView surfaceMask = ViewBindings.findChildViewById(rootView, id);
      if (surfaceMask == null) {
        break missingId;
      }

      id = R.id.surface_preview;
      SurfaceView surfacePreview = ViewBindings.findChildViewById(rootView, id);
      if (surfacePreview == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root is another type.
      return new ActivityScanDocumentBinding((FrameLayout) rootView, surfaceMask, surfacePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
