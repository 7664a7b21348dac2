/*
 * Binds the popup_pic layout. inflate creates it from R.layout.popup_pic and passes the root to
 * bind. bind finds a nested ConstraintLayout, cl, and three TextViews for album, camera and
 * cancel, then stores them in final fields. Any absent view stops bind with an exception naming
 * it, so no binding is returned with a view missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout bound from R.id.cl, a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupPicAlbum;

  @NonNull
  public final TextView tvPopupPicCamera;

  @NonNull
  public final TextView tvPopupPicCancel;

  private PopupPicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupPicAlbum, @NonNull TextView tvPopupPicCamera,
      @NonNull TextView tvPopupPicCancel) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupPicAlbum = tvPopupPicAlbum;
    this.tvPopupPicCamera = tvPopupPicCamera;
    this.tvPopupPicCancel = tvPopupPicCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The addView below does that when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cl, album, camera, cancel. Example: if tv_popup_pic_camera were absent, cl and album
   * would be found, id would become R.id.tv_popup_pic_camera, and cancel would not be looked up.
   */
  @NonNull
  public static PopupPicBinding bind(@NonNull View rootView) {
    // Stops at the first child view missing from the layout and reports its ID.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_pic_album;
      TextView tvPopupPicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPicAlbum == null) {
        break missingId;
      }

      id = R.id.tv_popup_pic_camera;
      TextView tvPopupPicCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPicCamera == null) {
        break missingId;
      }

      id = R.id.tv_popup_pic_cancel;
      TextView tvPopupPicCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPicCancel == null) {
        break missingId;
      }

      // All four lookups returned views. The cast fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new PopupPicBinding((ConstraintLayout) rootView, cl, tvPopupPicAlbum,
          tvPopupPicCamera, tvPopupPicCancel);
    }
    // The name of the missing resource is looked up from the ID left in id and put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
