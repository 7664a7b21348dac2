/*
 * Collects the six views of the menu_pop_up_listened_filter layout: the method, status and type
 * lists, the reset and sure text views and the total text view. Callers get an instance through
 * inflate or bind. bind checks all six in order and throws on the first one missing, so a built
 * binding has every field set, and the fields never change afterwards.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpListenedFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView method;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView status;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView total;

  @NonNull
  public final RecyclerView type;

  private MenuPopUpListenedFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView method, @NonNull TextView reset, @NonNull RecyclerView status,
      @NonNull TextView sure, @NonNull TextView total, @NonNull RecyclerView type) {
    this.rootView = rootView;
    this.method = method;
    this.reset = reset;
    this.status = status;
    this.sure = sure;
    this.total = total;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpListenedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpListenedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root even when parent is given; only the flag check below
    // adds it, once.
    View root = inflater.inflate(R.layout.menu_pop_up_listened_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpListenedFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in the order method, reset, status, sure, total, type. For example, if
    // status and type are both absent, the block exits at status and the message names status,
    // never type.
    missingId: {
      id = R.id.method;
      RecyclerView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.status;
      RecyclerView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.type;
      RecyclerView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to rootView itself, which must be the layout root;
      // passing a child view to bind fails here or at one of the lookups.
      return new MenuPopUpListenedFilterBinding(
          (ConstraintLayout) rootView, method, reset, status, sure, total, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
