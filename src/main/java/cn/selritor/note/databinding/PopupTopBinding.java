/*
 * Wraps the popup_top layout: a ConstraintLayout root containing an inner ConstraintLayout and
 * three TextViews. inflate creates the tree and passes it to bind, which looks up the four
 * children by id and only then calls the private constructor, so every field of a returned binding
 * is set.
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

public final class PopupTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupTopCancel;

  @NonNull
  public final TextView tvPopupTopDelete;

  @NonNull
  public final TextView tvPopupTopToTop;

  private PopupTopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupTopCancel, @NonNull TextView tvPopupTopDelete,
      @NonNull TextView tvPopupTopToTop) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupTopCancel = tvPopupTopCancel;
    this.tvPopupTopDelete = tvPopupTopDelete;
    this.tvPopupTopToTop = tvPopupTopToTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.popup_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopBinding bind(@NonNull View rootView) {
    int id;
    // The inner ConstraintLayout is looked up first, then cancel, delete and to-top; the first
    // null breaks out with id set to that view's id.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_top_cancel;
      TextView tvPopupTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTopCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_top_delete;
      TextView tvPopupTopDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTopDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_top_to_top;
      TextView tvPopupTopToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTopToTop == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException.
      return new PopupTopBinding((ConstraintLayout) rootView, cl, tvPopupTopCancel,
          tvPopupTopDelete, tvPopupTopToTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
