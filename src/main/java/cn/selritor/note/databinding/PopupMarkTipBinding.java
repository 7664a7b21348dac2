/*
 * Binds the popup_mark_tip layout. inflate builds the view tree from R.layout.popup_mark_tip and
 * passes its root to bind. bind looks up five children by ID: a ConstraintLayout named cl and four
 * TextViews for cancel, delete, publish and send. It returns a binding only when all five exist;
 * otherwise it throws and names the first absent ID. The fields are final and public, so callers
 * read the views directly from the returned instance.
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

public final class PopupMarkTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout bound from R.id.cl, distinct from the root view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupMarkTipCancel;

  @NonNull
  public final TextView tvPopupMarkTipDelete;

  @NonNull
  public final TextView tvPopupMarkTipPublish;

  @NonNull
  public final TextView tvPopupMarkTipSend;

  private PopupMarkTipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupMarkTipCancel, @NonNull TextView tvPopupMarkTipDelete,
      @NonNull TextView tvPopupMarkTipPublish, @NonNull TextView tvPopupMarkTipSend) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupMarkTipCancel = tvPopupMarkTipCancel;
    this.tvPopupMarkTipDelete = tvPopupMarkTipDelete;
    this.tvPopupMarkTipPublish = tvPopupMarkTipPublish;
    this.tvPopupMarkTipSend = tvPopupMarkTipSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMarkTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below. A null parent is fine here, but only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.popup_mark_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go cl, cancel, delete, publish, send. Example: with tv_popup_mark_tip_publish missing,
   * the first three succeed, id becomes R.id.tv_popup_mark_tip_publish, send is never looked up,
   * and the exception names publish.
   */
  @NonNull
  public static PopupMarkTipBinding bind(@NonNull View rootView) {
    // Stops at the first child view missing from the layout and reports its ID.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_cancel;
      TextView tvPopupMarkTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_delete;
      TextView tvPopupMarkTipDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_publish;
      TextView tvPopupMarkTipPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipPublish == null) {
        break missingId;
      }

      id = R.id.tv_popup_mark_tip_send;
      TextView tvPopupMarkTipSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMarkTipSend == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The root must be a ConstraintLayout for the
      // cast to pass.
      return new PopupMarkTipBinding((ConstraintLayout) rootView, cl, tvPopupMarkTipCancel,
          tvPopupMarkTipDelete, tvPopupMarkTipPublish, tvPopupMarkTipSend);
    }
    // Resolves the ID still held in id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
