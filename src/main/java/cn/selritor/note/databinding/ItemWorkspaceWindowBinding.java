/*
 * Wraps the item_workspace_window layout, whose CardView root is exposed twice: privately as root,
 * returned by getRoot, and publicly as rootView. The root holds an ImageView img and a TextView
 * text. inflate inflates the tree and passes its root to bind, which finds img, casts the root,
 * finds text and builds the binding. A missing child ends in a NullPointerException naming its id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemWorkspaceWindowBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView img;

  /**
   * The same object as root: bind passes the one cast root view for both constructor arguments.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView text;

  private ItemWorkspaceWindowBinding(@NonNull CardView root, @NonNull ImageView img,
      @NonNull CardView rootView, @NonNull TextView text) {
    this.root = root;
    this.img = img;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemWorkspaceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workspace_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceWindowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is the view named rootView, so it is taken by casting rather than by a child
      // lookup. A root that is not a CardView throws ClassCastException here, after img is found
      // but before text is looked up.
      CardView rootView_ = (CardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The first argument is cast again from the same view, so root and rootView end up as one
      // CardView.
      return new ItemWorkspaceWindowBinding((CardView) rootView, img, rootView_, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
