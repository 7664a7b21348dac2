/*
 * Wraps an inflated item_workspace_content8 layout and keeps typed references to its root and its
 * two text views. Both inflate overloads end in bind, and bind can also be given a view inflated
 * elsewhere; it looks each child up once and throws on the first one that is absent.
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
import cn.selritor.note.widget.FixedConstraintLayout;

public final class ItemWorkspaceContent8Binding implements ViewBinding {
  @NonNull
  private final FixedConstraintLayout rootView;

  @NonNull
  public final FixedConstraintLayout root;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private ItemWorkspaceContent8Binding(@NonNull FixedConstraintLayout rootView,
      @NonNull FixedConstraintLayout root, @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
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
  public static ItemWorkspaceContent8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceContent8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always passes
    // false for attaching; addView does the attaching instead, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_workspace_content8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceContent8Binding bind(@NonNull View rootView) {
    FixedConstraintLayout root = (FixedConstraintLayout) rootView;

    int id;
    // id is set before every lookup, so a null result breaks out with id still naming that view; a
    // layout without subText ends with the message built from R.id.subText, and text is never
    // searched.
    missingId: {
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

      return new ItemWorkspaceContent8Binding((FixedConstraintLayout) rootView, root, subText,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
