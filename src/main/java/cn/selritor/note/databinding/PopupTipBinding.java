/*
 * Binds the tip pop-up layout: a ConstraintLayout root with four required TextViews. inflate reads
 * the layout and passes its root to bind. bind looks each TextView up by id and either builds the
 * binding through the private constructor or throws.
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

public final class PopupTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupTipCancel;

  @NonNull
  public final TextView tvPopupTipSure;

  @NonNull
  public final TextView tvPopupTipTip1;

  @NonNull
  public final TextView tvPopupTipTip2;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private PopupTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupTipCancel, @NonNull TextView tvPopupTipSure,
      @NonNull TextView tvPopupTipTip1, @NonNull TextView tvPopupTipTip2) {
    this.rootView = rootView;
    this.tvPopupTipCancel = tvPopupTipCancel;
    this.tvPopupTipSure = tvPopupTipSure;
    this.tvPopupTipTip1 = tvPopupTipTip1;
    this.tvPopupTipTip2 = tvPopupTipTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_tip, parent, false);
    // Attaching happens here rather than in inflate so that root stays the layout's own root. A
    // true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order, and each sets id first, so on a miss id names the
    // absent view. If tv_popup_tip_sure is missing, the two tip views are never searched.
    missingId: {
      id = R.id.tv_popup_tip_cancel;
      TextView tvPopupTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_tip_sure;
      TextView tvPopupTipSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTipSure == null) {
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

      return new PopupTipBinding((ConstraintLayout) rootView, tvPopupTipCancel, tvPopupTipSure,
          tvPopupTipTip1, tvPopupTipTip2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
