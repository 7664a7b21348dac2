/*
 * Wraps an inflated item_workspace_content layout with typed fields for an icon, two text views
 * and the root container. The inflate overloads feed bind, which checks the children one by one
 * and throws on the first absent id, so a returned binding has every field set.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedConstraintLayout;

public final class ItemWorkspaceContentBinding implements ViewBinding {
  @NonNull
  private final FixedConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object that getRoot returns, because both come from the one root view passed to
   * bind.
   */
  @NonNull
  public final FixedConstraintLayout root;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private ItemWorkspaceContentBinding(@NonNull FixedConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull FixedConstraintLayout root, @NonNull TextView subText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public FixedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workspace_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the icon and subText lookups, so a root that is not a
      // FixedConstraintLayout fails with a ClassCastException only after icon was found.
      FixedConstraintLayout root = (FixedConstraintLayout) rootView;

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemWorkspaceContentBinding((FixedConstraintLayout) rootView, icon, root, subText,
          text);
    }
    // id still holds the lookup that returned null, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
