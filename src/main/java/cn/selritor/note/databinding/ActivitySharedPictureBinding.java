/*
 * Gives typed access to the five children of the activity_shared_picture layout: a CardView, two
 * images and two CheckableTextViews, under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind checks the ids one after another and builds the binding only if
 * all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

/**
 * Instances come only from bind or inflate; all fields are final.
 */
public final class ActivitySharedPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivSharedPicture;

  @NonNull
  public final ImageView ivSharedPictureBack;

  /**
   * The field name starts with iv but the type is CheckableTextView; the view under this id must
   * be of that type.
   */
  @NonNull
  public final CheckableTextView ivSharedPictureDownload;

  @NonNull
  public final CheckableTextView ivSharedPictureShared;

  /**
   * Stores the views already found and checked by bind.
   */
  private ActivitySharedPictureBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivSharedPicture, @NonNull ImageView ivSharedPictureBack,
      @NonNull CheckableTextView ivSharedPictureDownload,
      @NonNull CheckableTextView ivSharedPictureShared) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivSharedPicture = ivSharedPicture;
    this.ivSharedPictureBack = ivSharedPictureBack;
    this.ivSharedPictureDownload = ivSharedPictureDownload;
    this.ivSharedPictureShared = ivSharedPictureShared;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySharedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_shared_picture, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run cv, iv_shared_picture, iv_shared_picture_back, iv_shared_picture_download,
    // iv_shared_picture_shared; each break leaves id set to the failed lookup.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture;
      ImageView ivSharedPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPicture == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture_back;
      ImageView ivSharedPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPictureBack == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture_download;
      // A null here means no child of rootView carries iv_shared_picture_download, and the last id
      // is skipped.
      CheckableTextView ivSharedPictureDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPictureDownload == null) {
        break missingId;
      }

      id = R.id.iv_shared_picture_shared;
      CheckableTextView ivSharedPictureShared = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedPictureShared == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ActivitySharedPictureBinding((ConstraintLayout) rootView, cv, ivSharedPicture,
          ivSharedPictureBack, ivSharedPictureDownload, ivSharedPictureShared);
    }
    // Only the first absent view is reported; if cv is missing, none of the four later ids are
    // searched and the message names cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
