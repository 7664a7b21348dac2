/*
 * Binds the item_text_ffffff_0f0828_bg_padding_14 layout, whose root is a single CheckableTextView
 * exposed both as the root and as tvItemName, which is the same object. The inflate overloads
 * create the view and optionally add it to a parent. bind wraps the view after a null check and a
 * cast, with no search for children.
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

public final class ItemTextFfffff0f0828BgPadding14Binding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tvItemName;

  private ItemTextFfffff0f0828BgPadding14Binding(@NonNull CheckableTextView rootView,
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
  public static ItemTextFfffff0f0828BgPadding14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextFfffff0f0828BgPadding14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make layout params. The view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text_ffffff_0f0828_bg_padding_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextFfffff0f0828BgPadding14Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view, so no id lookup is needed. The cast throws ClassCastException if
    // the layout's top view is not a CheckableTextView.
    CheckableTextView tvItemName = (CheckableTextView) rootView;

    return new ItemTextFfffff0f0828BgPadding14Binding((CheckableTextView) rootView, tvItemName);
  }
}
