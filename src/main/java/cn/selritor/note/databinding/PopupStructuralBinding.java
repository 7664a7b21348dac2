/*
 * Wraps the popup_structural layout: a LinearLayout root holding two TextViews bound as cancel and
 * rename. inflate creates the tree and passes it to bind, which finds both children by id and
 * builds the binding only if both exist.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupStructuralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView rename;

  private PopupStructuralBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView rename) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rename = rename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStructuralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStructuralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_structural, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; a null
    // parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStructuralBinding bind(@NonNull View rootView) {
    int id;
    // cancel is looked up before rename; if both are missing, only R.id.cancel is reported because
    // the first break ends the block.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast relies on the root being a LinearLayout.
      return new PopupStructuralBinding((LinearLayout) rootView, cancel, rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
