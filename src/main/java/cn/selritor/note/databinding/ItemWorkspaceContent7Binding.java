/*
 * Inflates or wraps the item_workspace_content7 layout, exposing three image views and two text
 * views beneath a ConstraintLayout root. inflate creates the hierarchy and passes its root to
 * bind. bind checks the required children one at a time and either returns a fully populated
 * binding or throws, naming the first view it could not find.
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

public final class ItemWorkspaceContent7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private ItemWorkspaceContent7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull TextView subText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceContent7Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The resulting root is detached, and its layout
    // params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceContent7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_workspace_content7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceContent7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is icon, icon2, icon3, subText, text. If both icon2 and text are absent, the
    // exception names icon2, because that check fails first.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // As with the other lookups, a view with this ID that is not a TextView fails with
      // ClassCastException at the assignment rather than being reported as missing.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemWorkspaceContent7Binding(
          (ConstraintLayout) rootView, icon, icon2, icon3, subText, text);
    }
    // The resource name of the last ID tried becomes part of the NullPointerException message,
    // e.g. "...:id/subText" when subText is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
