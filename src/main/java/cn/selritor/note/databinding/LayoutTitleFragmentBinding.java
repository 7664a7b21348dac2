/*
 * Inflates or wraps the layout_title_fragment layout, giving typed access to two image views, a
 * text view and a plain view under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind. bind finds every required child by ID before the private constructor runs, so callers
 * never see a binding with an unset field. Fields are final and fixed for the life of the binding.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutTitleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconPen;

  @NonNull
  public final ImageView ivIconScan;

  @NonNull
  public final TextView tvTitleFragment;

  /**
   * Declared as plain View, so this lookup never fails on type, only on absence.
   */
  @NonNull
  public final View viewLine;

  private LayoutTitleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconPen, @NonNull ImageView ivIconScan,
      @NonNull TextView tvTitleFragment, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIconPen = ivIconPen;
    this.ivIconScan = ivIconScan;
    this.tvTitleFragment = tvTitleFragment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; addView does, and only when asked. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go iv_icon_pen, iv_icon_scan, tv_title_fragment, view_line. The first null result
    // breaks out with id still set to that view's ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_icon_pen;
      // The result is cast to ImageView by the generic return type. A different view class under
      // this ID throws ClassCastException here, not the missing-view exception.
      ImageView ivIconPen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPen == null) {
        break missingId;
      }

      id = R.id.iv_icon_scan;
      ImageView ivIconScan = ViewBindings.findChildViewById(rootView, id);
      if (ivIconScan == null) {
        break missingId;
      }

      id = R.id.tv_title_fragment;
      TextView tvTitleFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFragment == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutTitleFragmentBinding(
          (ConstraintLayout) rootView, ivIconPen, ivIconScan, tvTitleFragment, viewLine);
    }
    // getResourceName turns the failing integer ID into a name such as "...:id/view_line" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
