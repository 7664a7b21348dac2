/*
 * Binds the popup_logout layout. inflate creates it from R.layout.popup_logout and hands the root
 * to bind. bind finds four child views by ID, one nested ConstraintLayout and three TextViews, and
 * keeps them in final fields. A binding exists only once all four are found; otherwise bind throws
 * and names the first one missing.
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

public final class PopupLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout bound from R.id.cl. It is a separate view from rootView, even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupLogout;

  @NonNull
  public final TextView tvPopupLogoutCancel;

  @NonNull
  public final TextView tvPopupLogoutTip;

  private PopupLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupLogout, @NonNull TextView tvPopupLogoutCancel,
      @NonNull TextView tvPopupLogoutTip) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupLogout = tvPopupLogout;
    this.tvPopupLogoutCancel = tvPopupLogoutCancel;
    this.tvPopupLogoutTip = tvPopupLogoutTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent, if any, supply layout params, while the addView
    // below decides whether the root is actually added.
    View root = inflater.inflate(R.layout.popup_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is cl, tv_popup_logout, tv_popup_logout_cancel, tv_popup_logout_tip. If cl is
   * absent, none of the TextViews are looked up and the message names cl.
   */
  @NonNull
  public static PopupLogoutBinding bind(@NonNull View rootView) {
    // Stops at the first child view missing from the layout and reports its ID.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_logout;
      TextView tvPopupLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLogout == null) {
        break missingId;
      }

      id = R.id.tv_popup_logout_cancel;
      TextView tvPopupLogoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLogoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_logout_tip;
      TextView tvPopupLogoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLogoutTip == null) {
        break missingId;
      }

      // All four lookups succeeded. The root cast throws ClassCastException unless the layout's
      // top element is a ConstraintLayout.
      return new PopupLogoutBinding((ConstraintLayout) rootView, cl, tvPopupLogout,
          tvPopupLogoutCancel, tvPopupLogoutTip);
    }
    // The resource name of the first missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
