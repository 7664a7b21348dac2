/*
 * Wraps the item_text3 layout, whose root is itself a CheckableTextView, so bind needs no id
 * lookup and exposes that one view twice, as getRoot and as tv.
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

public final class ItemText3Binding implements ViewBinding {
  @NonNull
  private final CheckableTextView rootView;

  @NonNull
  public final CheckableTextView tv;

  private ItemText3Binding(@NonNull CheckableTextView rootView, @NonNull CheckableTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CheckableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText3Binding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException; otherwise both casts below would
    // accept null and build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; tv and rootView end up as the same
    // object.
    CheckableTextView tv = (CheckableTextView) rootView;

    return new ItemText3Binding((CheckableTextView) rootView, tv);
  }
}
