/*
 * Binds the table_header_item2 layout, a ConstraintLayout root with two children: a TextView with
 * id pined and a CheckableTextView with id title. Both inflate methods build the tree and end in
 * bind, which looks up pined and then title. bind returns the binding only when both are found, so
 * neither field is ever null.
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
import cn.selritor.note.widget.CheckableTextView;

public final class TableHeaderItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name follows the pined id exactly as bind looks it up.
   */
  @NonNull
  public final TextView pined;

  /**
   * Typed as this app's CheckableTextView, so a title of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final CheckableTextView title;

  private TableHeaderItem2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView pined,
      @NonNull CheckableTextView title) {
    this.rootView = rootView;
    this.pined = pined;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.table_header_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // pined is checked first. If both children are absent, the exception names pined, because
    // title is never looked up.
    missingId: {
      id = R.id.pined;
      TextView pined = ViewBindings.findChildViewById(rootView, id);
      if (pined == null) {
        break missingId;
      }

      id = R.id.title;
      CheckableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TableHeaderItem2Binding((ConstraintLayout) rootView, pined, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
