/*
 * Holds the four TextViews of a paint item layout under a ConstraintLayout root. Either inflate
 * overload, or a direct bind on an existing view, leads to bind. bind finds tv_paint_connect,
 * tv_paint_edit, tv_paint_id and tv_paint_name below the root and throws a NullPointerException
 * naming the first absent id. The fields are set once by the private constructor and never change.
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

public final class LayoutPaintItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPaintConnect;

  @NonNull
  public final TextView tvPaintEdit;

  @NonNull
  public final TextView tvPaintId;

  @NonNull
  public final TextView tvPaintName;

  private LayoutPaintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPaintConnect, @NonNull TextView tvPaintEdit, @NonNull TextView tvPaintId,
      @NonNull TextView tvPaintName) {
    this.rootView = rootView;
    this.tvPaintConnect = tvPaintConnect;
    this.tvPaintEdit = tvPaintEdit;
    this.tvPaintId = tvPaintId;
    this.tvPaintName = tvPaintName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it only to build layout params; attachToParent true adds the
   * root here, so parent must then be non-null.
   */
  @NonNull
  public static LayoutPaintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_paint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so a layout lacking both tv_paint_edit and tv_paint_name reports
   * tv_paint_edit; the root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static LayoutPaintItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_paint_connect;
      TextView tvPaintConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintConnect == null) {
        break missingId;
      }

      id = R.id.tv_paint_edit;
      TextView tvPaintEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintEdit == null) {
        break missingId;
      }

      id = R.id.tv_paint_id;
      TextView tvPaintId = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintId == null) {
        break missingId;
      }

      id = R.id.tv_paint_name;
      TextView tvPaintName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintName == null) {
        break missingId;
      }

      return new LayoutPaintItemBinding((ConstraintLayout) rootView, tvPaintConnect, tvPaintEdit,
          tvPaintId, tvPaintName);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
