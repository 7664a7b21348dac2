/*
 * Binds the views of the activity_scan layout to typed fields. These are a ViewfinderView from the
 * com.king.zxing library, a SurfaceView, two images and a title under a ConstraintLayout root.
 * inflate creates the tree and calls bind, which looks each of the five ids up in order. The
 * result is a binding with all views present, or a NullPointerException naming the first id that
 * was not found.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import com.king.zxing.ViewfinderView;

/**
 * Only bind and inflate produce instances; the constructor is private.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's ViewfinderView, so the view found under this id must be of that class.
   */
  @NonNull
  public final ViewfinderView finderViewQrCode;

  @NonNull
  public final ImageView ivScanBack;

  @NonNull
  public final ImageView ivScanLocal;

  /**
   * A plain SurfaceView held like the other children; this class only stores the reference.
   */
  @NonNull
  public final SurfaceView svScan;

  @NonNull
  public final TextView tvScanTitle;

  /**
   * Takes the five views already located by bind.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewfinderView finderViewQrCode, @NonNull ImageView ivScanBack,
      @NonNull ImageView ivScanLocal, @NonNull SurfaceView svScan, @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.finderViewQrCode = finderViewQrCode;
    this.ivScanBack = ivScanBack;
    this.ivScanLocal = ivScanLocal;
    this.svScan = svScan;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, the view bind works on.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when asked to attach, otherwise a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run finder_view_qr_code, iv_scan_back, iv_scan_local, sv_scan, tv_scan_title; id
    // tracks the current one.
    missingId: {
      id = R.id.finder_view_qr_code;
      ViewfinderView finderViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (finderViewQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan_back;
      ImageView ivScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBack == null) {
        break missingId;
      }

      id = R.id.iv_scan_local;
      ImageView ivScanLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLocal == null) {
        break missingId;
      }

      id = R.id.sv_scan;
      SurfaceView svScan = ViewBindings.findChildViewById(rootView, id);
      if (svScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // if it is not.
      return new ActivityScanBinding((ConstraintLayout) rootView, finderViewQrCode, ivScanBack,
          ivScanLocal, svScan, tvScanTitle);
    }
    // Reached after a break; if sv_scan is missing, tv_scan_title is never searched and the
    // message names sv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
