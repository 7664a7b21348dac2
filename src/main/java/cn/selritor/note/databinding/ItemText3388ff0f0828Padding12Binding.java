/*
 * Binds the item_text_3388ff_0f0828_padding_12 layout: a LinearLayout root whose CheckableTextView
 * child with id tv_item_name is exposed as tvItemName. The inflate overloads create the tree and
 * hand it to bind, which must find that child before building the object. If the child is missing,
 * bind throws NullPointerException with the id's resource name.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class ItemText3388ff0f0828Padding12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tvItemName;

  /**
   * Reached only through bind, so tvItemName is always a view that was actually found under
   * rootView.
   */
  private ItemText3388ff0f0828Padding12Binding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText3388ff0f0828Padding12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attachment is done
    // manually below, and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_text_3388ff_0f0828_padding_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding12Binding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_item_name;
      CheckableTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout whose top view has another type throws
      // ClassCastException here.
      return new ItemText3388ff0f0828Padding12Binding((LinearLayout) rootView, tvItemName);
    }
    // Since tv_item_name is the only lookup, id always equals R.id.tv_item_name when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
