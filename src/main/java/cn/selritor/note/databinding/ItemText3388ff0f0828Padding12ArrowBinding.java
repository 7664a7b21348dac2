/*
 * Binds the item_text_3388ff_0f0828_padding_12_arrow layout, a RelativeLayout root with a child of
 * id tv_item_name. Here the child is typed as a plain TextView, while the padding_12 binding types
 * it as CheckableTextView. inflate creates the tree and bind resolves the child by id before the
 * private constructor runs, so a returned binding always has the child set.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemText3388ff0f0828Padding12ArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private so that instances come only from bind, after the child lookup has succeeded.
   */
  private ItemText3388ff0f0828Padding12ArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText3388ff0f0828Padding12ArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding12ArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the view on request and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text_3388ff_0f0828_padding_12_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText3388ff0f0828Padding12ArrowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top-level type makes this cast throw
      // ClassCastException.
      return new ItemText3388ff0f0828Padding12ArrowBinding((RelativeLayout) rootView, tvItemName);
    }
    // Only tv_item_name is looked up, so a failure here always reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
