/*
 * Binds the item_text_7888a1_padding_5_stroke_dde6f0_circle layout, whose root is itself a
 * CheckableTextView, so rootView and tvItemName refer to the same view. The two inflate overloads
 * create that view and optionally attach it to a parent. bind wraps it after a null check and a
 * cast, with no child lookup.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class ItemText7888a1Padding5StrokeDde6f0CircleBinding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tvItemName;

  private ItemText7888a1Padding5StrokeDde6f0CircleBinding(@NonNull CheckableTextView rootView,
      @NonNull CheckableTextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public CheckableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText7888a1Padding5StrokeDde6f0CircleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText7888a1Padding5StrokeDde6f0CircleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attachment happens on the next line
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_7888a1_padding_5_stroke_dde6f0_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText7888a1Padding5StrokeDde6f0CircleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the root is a CheckableTextView; any other view type throws
    // ClassCastException before a binding is built.
    CheckableTextView tvItemName = (CheckableTextView) rootView;

    return new ItemText7888a1Padding5StrokeDde6f0CircleBinding((CheckableTextView) rootView,
        tvItemName);
  }
}
