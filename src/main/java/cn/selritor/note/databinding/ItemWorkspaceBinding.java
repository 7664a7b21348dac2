/*
 * Wraps the item_workspace layout: a ConstraintLayout root holding two ImageViews, img and
 * operate, and a TextView, text. Both inflate overloads inflate the layout and then hand the root
 * to bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * each child by id and either returns a filled binding or throws. The constructor is private and
 * is reached only after every lookup has succeeded, so a returned binding never holds a null view.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final TextView text;

  private ItemWorkspaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView operate, @NonNull TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.operate = operate;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs in order to search its children; the parent, when given, still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.item_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order img, operate, text, so when several are absent the error names the
    // first one missing in that order.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.operate;
      ImageView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a root of
      // the wrong type, which would throw ClassCastException here.
      return new ItemWorkspaceBinding((ConstraintLayout) rootView, img, operate, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
