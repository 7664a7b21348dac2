/*
 * Holds the two TextViews of a paint item pool layout whose root is a LinearLayout. It reads the
 * same R.id values as the four-field paint item binding, but from a different layout resource.
 * Both inflate overloads end in bind, which finds tv_paint_id and tv_paint_name and fails on the
 * first missing one.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutPaintItemPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaintId;

  @NonNull
  public final TextView tvPaintName;

  private LayoutPaintItemPoolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaintId,
      @NonNull TextView tvPaintName) {
    this.rootView = rootView;
    this.tvPaintId = tvPaintId;
    this.tvPaintName = tvPaintName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaintItemPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaintItemPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added on the next
    // lines, which then need a non-null parent.
    View root = inflater.inflate(R.layout.layout_paint_item_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaintItemPoolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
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

      // Reached only when both ids were found; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LayoutPaintItemPoolBinding((LinearLayout) rootView, tvPaintId, tvPaintName);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
