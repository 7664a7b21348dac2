/*
 * Wraps the activity_qrcode layout so callers get typed, non-null references to its ten child
 * views. inflate builds the view tree and delegates to bind, which resolves each view by ID in
 * declaration order and constructs the holder only when all of them are present. The layout holds
 * two ImageViews, ivQrCode and ivPortraitQrCode, plus a CardView, a nested ConstraintLayout, a
 * title bar and five TextViews.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from rootView, found by ID like the other views, unlike bindings
   * where the root doubles as a container field.
   */
  @NonNull
  public final ConstraintLayout clUserInfoContainer;

  /**
   * Only the CardView reference is kept; the code sets none of its card properties.
   */
  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final ImageView ivPortraitQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LayoutTitleActivity layoutTitleQrCode;

  @NonNull
  public final TextView tvNameOnPortraitQrCode;

  @NonNull
  public final TextView tvNameQrCode;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvSharedQrCode;

  @NonNull
  public final TextView tvTipQrCode;

  /**
   * Receives only references that bind has already confirmed are non-null.
   */
  private ActivityQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfoContainer, @NonNull CardView cvQrCode,
      @NonNull ImageView ivPortraitQrCode, @NonNull ImageView ivQrCode,
      @NonNull LayoutTitleActivity layoutTitleQrCode, @NonNull TextView tvNameOnPortraitQrCode,
      @NonNull TextView tvNameQrCode, @NonNull TextView tvSaveQrCode,
      @NonNull TextView tvSharedQrCode, @NonNull TextView tvTipQrCode) {
    this.rootView = rootView;
    this.clUserInfoContainer = clUserInfoContainer;
    this.cvQrCode = cvQrCode;
    this.ivPortraitQrCode = ivPortraitQrCode;
    this.ivQrCode = ivQrCode;
    this.layoutTitleQrCode = layoutTitleQrCode;
    this.tvNameOnPortraitQrCode = tvNameOnPortraitQrCode;
    this.tvNameQrCode = tvNameQrCode;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvSharedQrCode = tvSharedQrCode;
    this.tvTipQrCode = tvTipQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are generated for the root, and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Ten lookups run in a fixed order with id updated first, so the report names the earliest
    // missing view. For example, if both iv_qr_code and tv_tip_qr_code are absent, the exception
    // names iv_qr_code.
    missingId: {
      id = R.id.cl_user_info_container;
      ConstraintLayout clUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.cv_qr_code;
      CardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.iv_portrait_qr_code;
      ImageView ivPortraitQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_title_qr_code;
      LayoutTitleActivity layoutTitleQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name_on_portrait_qr_code;
      TextView tvNameOnPortraitQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnPortraitQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name_qr_code;
      TextView tvNameQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameQrCode == null) {
        break missingId;
      }

      id = R.id.tv_save_qr_code;
      TextView tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrCode == null) {
        break missingId;
      }

      id = R.id.tv_shared_qr_code;
      TextView tvSharedQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedQrCode == null) {
        break missingId;
      }

      id = R.id.tv_tip_qr_code;
      TextView tvTipQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipQrCode == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityQrcodeBinding((ConstraintLayout) rootView, clUserInfoContainer, cvQrCode,
          ivPortraitQrCode, ivQrCode, layoutTitleQrCode, tvNameOnPortraitQrCode, tvNameQrCode,
          tvSaveQrCode, tvSharedQrCode, tvTipQrCode);
    }
    // Reached only by a break; getResourceName turns the failing numeric ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
