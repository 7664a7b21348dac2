/*
 * Binds the item_text_3388ff_0f0828_padding_26 layout, whose root is a single CheckableTextView
 * exposed both as the root and as tv, so both references are the same object. The inflate
 * overloads create it and optionally attach it to a parent. bind only casts the view, so it never
 * searches for children.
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

public final class ItemText3388ff0f0828Padding26Binding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tv;

  private ItemText3388ff0f0828Padding26Binding(@NonNull CheckableTextView rootView,
      @NonNull CheckableTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CheckableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText3388ff0f0828Padding26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and attaching is left to the next line. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_text_3388ff_0f0828_padding_26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding26Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only shape check; a root that is not a CheckableTextView throws
    // ClassCastException.
    CheckableTextView tv = (CheckableTextView) rootView;

    return new ItemText3388ff0f0828Padding26Binding((CheckableTextView) rootView, tv);
  }
}
