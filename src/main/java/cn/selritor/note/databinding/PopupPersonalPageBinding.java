/*
 * Gives typed handles to the popup_personal_page layout: a ConstraintLayout root, an inner
 * ConstraintLayout and three text views. Either inflate overload inflates the layout and passes
 * its root to bind. bind finds the four children in a fixed order and returns an instance only if
 * all exist; otherwise it throws with the name of the first missing ID.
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

public final class PopupPersonalPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the root's children, so it is not the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupPageCancel;

  @NonNull
  public final TextView tvPopupPageDelete;

  @NonNull
  public final TextView tvPopupPageEditName;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private PopupPersonalPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupPageCancel, @NonNull TextView tvPopupPageDelete,
      @NonNull TextView tvPopupPageEditName) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupPageCancel = tvPopupPageCancel;
    this.tvPopupPageDelete = tvPopupPageDelete;
    this.tvPopupPageEditName = tvPopupPageEditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent with a null parent throws
    // in addView.
    View root = inflater.inflate(R.layout.popup_personal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPersonalPageBinding bind(@NonNull View rootView) {
    int id;
    // Order is cl, cancel, delete, edit name. With cl and cancel present but delete missing, id
    // holds tv_popup_page_delete when the block is left.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_page_cancel;
      TextView tvPopupPageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPageCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_page_delete;
      TextView tvPopupPageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPageDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_page_edit_name;
      TextView tvPopupPageEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPageEditName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopupPersonalPageBinding((ConstraintLayout) rootView, cl, tvPopupPageCancel,
          tvPopupPageDelete, tvPopupPageEditName);
    }
    // Reached only after a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
