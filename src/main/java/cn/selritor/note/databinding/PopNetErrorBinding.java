/*
 * Binds the pop_net_error layout, whose root is a FixedRelativeLayout holding the msg and sure
 * TextViews. Both inflate methods inflate that layout and hand the result to bind. bind checks
 * both children by id, msg first, and throws if either is absent.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedRelativeLayout;

public final class PopNetErrorBinding implements ViewBinding {
  @NonNull
  private final FixedRelativeLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView sure;

  private PopNetErrorBinding(@NonNull FixedRelativeLayout rootView, @NonNull TextView msg,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.msg = msg;
    this.sure = sure;
  }

  @Override
  @NonNull
  public FixedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added with
    // addView, so parent must not be null then.
    View root = inflater.inflate(R.layout.pop_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNetErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so if msg is found but sure is not, the break leaves id at
    // R.id.sure and the message names sure.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FixedRelativeLayout, the type getRoot returns.
      return new PopNetErrorBinding((FixedRelativeLayout) rootView, msg, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
