/*
 * Gives typed access to pop_item, a ConstraintLayout root holding a WheelView and two TextViews.
 * Each inflate overload ends in bind. bind finds picker, tv_popup_cancel and tv_popup_sure in that
 * order and throws, naming the first one missing, so a returned binding always holds all three
 * views.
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
import cn.selritor.note.widget.WheelView;

public final class PopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView picker;

  @NonNull
  public final TextView tvPopupCancel;

  @NonNull
  public final TextView tvPopupSure;

  private PopItemBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView picker,
      @NonNull TextView tvPopupCancel, @NonNull TextView tvPopupSure) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvPopupCancel = tvPopupCancel;
    this.tvPopupSure = tvPopupSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; attaching stays with the check below, so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemBinding bind(@NonNull View rootView) {
    int id;
    // With picker present and tv_popup_cancel missing, id holds R.id.tv_popup_cancel when the
    // block breaks.
    missingId: {
      id = R.id.picker;
      WheelView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_popup_cancel;
      TextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_sure;
      TextView tvPopupSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSure == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopItemBinding((ConstraintLayout) rootView, picker, tvPopupCancel, tvPopupSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
