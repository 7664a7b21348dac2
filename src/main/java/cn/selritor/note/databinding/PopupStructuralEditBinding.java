/*
 * Wraps the popup_structural_edit layout: a LinearLayout root holding an EditText bound as content
 * and a TextView bound as sure. inflate creates the tree and passes it to bind, which resolves
 * both by id; the EditText lookup comes first, so it is the one reported when both are missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupStructuralEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same EditText instance for the binding's lifetime, so reading or changing its text
   * acts directly on the inflated view.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView sure;

  private PopupStructuralEditBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.content = content;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStructuralEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStructuralEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_structural_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStructuralEditBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so the message after the block names exactly
    // the child that was not found.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new PopupStructuralEditBinding((LinearLayout) rootView, content, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
