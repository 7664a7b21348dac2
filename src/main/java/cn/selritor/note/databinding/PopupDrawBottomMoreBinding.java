/*
 * Binds the popup_draw_bottom_more layout to typed fields for its ConstraintLayout root, a nested
 * ConstraintLayout and five CheckableTextView items. Both inflate overloads load that layout and
 * end in bind, which finds each child by id and returns an instance only when all six are present.
 * Field names follow the layout ids in camel case, so cl_popup_draw_bottom_shared becomes
 * clPopupDrawBottomShared.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class PopupDrawBottomMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container inside the root, found by id like the other children; its own children are
   * not bound here.
   */
  @NonNull
  public final ConstraintLayout clPopupDrawBottomShared;

  @NonNull
  public final CheckableTextView ivPopupMoreDelete;

  @NonNull
  public final CheckableTextView ivPopupMoreSharedPic;

  @NonNull
  public final CheckableTextView tvPopupMoreMarkThumbnail;

  @NonNull
  public final CheckableTextView tvPopupMoreNodeInfo;

  @NonNull
  public final CheckableTextView tvPopupMoreReplay;

  private PopupDrawBottomMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopupDrawBottomShared,
      @NonNull CheckableTextView ivPopupMoreDelete,
      @NonNull CheckableTextView ivPopupMoreSharedPic,
      @NonNull CheckableTextView tvPopupMoreMarkThumbnail,
      @NonNull CheckableTextView tvPopupMoreNodeInfo,
      @NonNull CheckableTextView tvPopupMoreReplay) {
    this.rootView = rootView;
    this.clPopupDrawBottomShared = clPopupDrawBottomShared;
    this.ivPopupMoreDelete = ivPopupMoreDelete;
    this.ivPopupMoreSharedPic = ivPopupMoreSharedPic;
    this.tvPopupMoreMarkThumbnail = tvPopupMoreMarkThumbnail;
    this.tvPopupMoreNodeInfo = tvPopupMoreNodeInfo;
    this.tvPopupMoreReplay = tvPopupMoreReplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller adds getRoot() to a container where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields parent-derived layout params while
    // returning the root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_draw_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawBottomMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, so a null result breaks out with id naming
    // that view; for example if the delete and replay items were both missing, only
    // iv_popup_more_delete would be reported, because it is searched second and replay last.
    missingId: {
      id = R.id.cl_popup_draw_bottom_shared;
      ConstraintLayout clPopupDrawBottomShared = ViewBindings.findChildViewById(rootView, id);
      if (clPopupDrawBottomShared == null) {
        break missingId;
      }

      id = R.id.iv_popup_more_delete;
      CheckableTextView ivPopupMoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMoreDelete == null) {
        break missingId;
      }

      id = R.id.iv_popup_more_shared_pic;
      CheckableTextView ivPopupMoreSharedPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMoreSharedPic == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_mark_thumbnail;
      CheckableTextView tvPopupMoreMarkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreMarkThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_node_info;
      CheckableTextView tvPopupMoreNodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreNodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_popup_more_replay;
      CheckableTextView tvPopupMoreReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoreReplay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the nested
      // clPopupDrawBottomShared is a separate view.
      return new PopupDrawBottomMoreBinding((ConstraintLayout) rootView,
          clPopupDrawBottomShared, ivPopupMoreDelete, ivPopupMoreSharedPic,
          tvPopupMoreMarkThumbnail, tvPopupMoreNodeInfo, tvPopupMoreReplay);
    }
    // Reached only through a break; the message carries the package:type/entry resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
