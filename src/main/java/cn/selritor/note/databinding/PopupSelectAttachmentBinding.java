/*
 * Binds the attachment pop-up layout, whose root is a LinearLayout holding six required TextViews,
 * to final fields. inflate reads the layout, optionally adds the root to a parent and calls bind.
 * bind resolves each TextView by id and returns a binding only when all six exist; otherwise it
 * throws, naming the first absent one.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupSelectAttachmentBinding implements ViewBinding {
  /**
   * Unlike the other pop-up bindings here, the root is a LinearLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView openDocument;

  @NonNull
  public final TextView openGallery;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView takeVideo;

  @NonNull
  public final TextView title;

  private PopupSelectAttachmentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView openDocument, @NonNull TextView openGallery, @NonNull TextView takePhoto,
      @NonNull TextView takeVideo, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.openDocument = openDocument;
    this.openGallery = openGallery;
    this.takePhoto = takePhoto;
    this.takeVideo = takeVideo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and any attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself, which bind
    // needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.popup_select_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go cancel, openDocument, openGallery, takePhoto, takeVideo, title. If takePhoto is
    // missing, id ends as R.id.takePhoto and the last two are not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.openDocument;
      TextView openDocument = ViewBindings.findChildViewById(rootView, id);
      if (openDocument == null) {
        break missingId;
      }

      id = R.id.openGallery;
      TextView openGallery = ViewBindings.findChildViewById(rootView, id);
      if (openGallery == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.takeVideo;
      TextView takeVideo = ViewBindings.findChildViewById(rootView, id);
      if (takeVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new PopupSelectAttachmentBinding((LinearLayout) rootView, cancel, openDocument,
          openGallery, takePhoto, takeVideo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
