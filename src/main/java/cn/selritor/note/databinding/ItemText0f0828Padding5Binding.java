/*
 * Binds the item_text_0f0828_padding_5 layout, whose top view is itself a CheckableTextView, so
 * rootView and tvItemName refer to the same object. The inflate overloads create that view, and
 * bind wraps it without any child lookup.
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

public final class ItemText0f0828Padding5Binding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tvItemName;

  private ItemText0f0828Padding5Binding(@NonNull CheckableTextView rootView,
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
  public static ItemText0f0828Padding5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText0f0828Padding5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the view is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.item_text_0f0828_padding_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText0f0828Padding5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the root is the bound view. The cast throws ClassCastException
    // if the view passed in is not a CheckableTextView.
    CheckableTextView tvItemName = (CheckableTextView) rootView;

    return new ItemText0f0828Padding5Binding((CheckableTextView) rootView, tvItemName);
  }
}
