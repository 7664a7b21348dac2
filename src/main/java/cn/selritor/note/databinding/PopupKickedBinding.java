/*
 * Binds the popup_kicked layout's three text views to fields so callers can set text and listeners
 * without searching. Instances come from bind, reached directly or through either inflate
 * overload. bind throws rather than returning if any view is missing.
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

public final class PopupKickedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupKickedSure;

  @NonNull
  public final TextView tvPopupTipTip1;

  @NonNull
  public final TextView tvPopupTipTip2;

  /**
   * Private; bind is the only caller, once all three views are found.
   */
  private PopupKickedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupKickedSure, @NonNull TextView tvPopupTipTip1,
      @NonNull TextView tvPopupTipTip2) {
    this.rootView = rootView;
    this.tvPopupKickedSure = tvPopupKickedSure;
    this.tvPopupTipTip1 = tvPopupTipTip1;
    this.tvPopupTipTip2 = tvPopupTipTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKickedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_kicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKickedBinding bind(@NonNull View rootView) {
    int id;
    // If tv_popup_tip_tip1 is missing, the break happens with id equal to that ID and
    // tv_popup_tip_tip2 is not looked up.
    missingId: {
      id = R.id.tv_popup_kicked_sure;
      TextView tvPopupKickedSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupKickedSure == null) {
        break missingId;
      }

      id = R.id.tv_popup_tip_tip1;
      TextView tvPopupTipTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipTip1 == null) {
        break missingId;
      }

      id = R.id.tv_popup_tip_tip2;
      TextView tvPopupTipTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipTip2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PopupKickedBinding((ConstraintLayout) rootView, tvPopupKickedSure, tvPopupTipTip1,
          tvPopupTipTip2);
    }
    // Only reached via a break; the failing ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
