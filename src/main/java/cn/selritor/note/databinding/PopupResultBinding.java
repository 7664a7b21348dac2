/*
 * Wraps the popup_result layout, binding its ConstraintLayout root and a single TextView; inflate
 * builds the tree and delegates to bind, which resolves that one child by id before constructing
 * the binding.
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

public final class PopupResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupResultTip;

  private PopupResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupResultTip) {
    this.rootView = rootView;
    this.tvPopupResultTip = tvPopupResultTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.popup_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResultBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block only ever breaks for R.id.tv_popup_result_tip, so
    // that id is the one the exception below names.
    missingId: {
      id = R.id.tv_popup_result_tip;
      TextView tvPopupResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupResultTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new PopupResultBinding((ConstraintLayout) rootView, tvPopupResultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
