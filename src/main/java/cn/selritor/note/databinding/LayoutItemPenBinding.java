/*
 * Binds one pen entry layout: a ConstraintLayout with five TextViews for connect, disconnect, mac,
 * name and rename. bind resolves the five in a fixed order and creates the binding only once all
 * are found. The inflate overloads inflate the layout and delegate to bind, so they share the same
 * checks.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutItemPenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rename;

  private LayoutItemPenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connect,
      @NonNull TextView disconnect, @NonNull TextView mac, @NonNull TextView name,
      @NonNull TextView rename) {
    this.rootView = rootView;
    this.connect = connect;
    this.disconnect = disconnect;
    this.mac = mac;
    this.name = name;
    this.rename = rename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPenBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the item root gets no LayoutParams from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's LayoutParams type
    // while still returning the root itself. Attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_pen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPenBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a failed lookup leaves its own ID here; for
    // example, a missing mac view yields an exception naming R.id.mac after connect and disconnect
    // were found.
    int id;
    missingId: {
      id = R.id.connect;
      // Each lookup searches below the root; a null result jumps past the remaining lookups to the
      // exception.
      TextView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.disconnect;
      TextView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // The cast means bind accepts only views whose root is a ConstraintLayout.
      return new LayoutItemPenBinding((ConstraintLayout) rootView, connect, disconnect, mac, name,
          rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
