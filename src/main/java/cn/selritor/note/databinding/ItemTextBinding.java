/*
 * Binds the item_text layout, whose only view is a CheckableTextView exposed both as the root and
 * as tv, so both fields point to one object. inflate creates it and calls bind. bind checks for
 * null and casts, so it has no missing-child error path.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tv;

  private ItemTextBinding(@NonNull CheckableTextView rootView, @NonNull CheckableTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CheckableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params without attaching. The manual addView below runs only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckableTextView makes this cast throw ClassCastException.
    CheckableTextView tv = (CheckableTextView) rootView;

    return new ItemTextBinding((CheckableTextView) rootView, tv);
  }
}
