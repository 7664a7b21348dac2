/*
 * Wraps the layout_bottom_list_item layout: a ConstraintLayout root with a CheckableTextView name
 * and an ImageView selected. Callers get a binding from inflate, which inflates the tree and
 * optionally attaches it, or from bind on an existing view. bind resolves name first and selected
 * second, building the binding only when both exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first one missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class LayoutBottomListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView name;

  @NonNull
  public final ImageView selected;

  private LayoutBottomListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView name, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.name = name;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's own root; adding it to the
    // parent is left to the check below.
    View root = inflater.inflate(R.layout.layout_bottom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.name;
      // Because name is a CheckableTextView, a plain TextView carrying this id would throw
      // ClassCastException at this assignment.
      CheckableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only if name was found; when both are missing, the error names name and not
      // selected.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root cast comes last, so the child checks decide the error before any root type
      // mismatch does.
      return new LayoutBottomListItemBinding((ConstraintLayout) rootView, name, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
