/*
 * Binds the item_text_3388ff_0f0828_padding_10 layout, whose top view is a CheckableTextView
 * exposed both as the root and as tv, and both point to the same object. inflate builds the view
 * and bind only casts it, so there is no missing-child failure path.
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

public final class ItemText3388ff0f0828Padding10Binding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tv;

  private ItemText3388ff0f0828Padding10Binding(@NonNull CheckableTextView rootView,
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
  public static ItemText3388ff0f0828Padding10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here. The view is attached separately below, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_3388ff_0f0828_padding_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding10Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape: a root of any other type throws
    // ClassCastException.
    CheckableTextView tv = (CheckableTextView) rootView;

    return new ItemText3388ff0f0828Padding10Binding((CheckableTextView) rootView, tv);
  }
}
