/*
 * Binds the item_case_module layout, whose FixedConstraintLayout root holds a TextView subText and
 * a CheckableTextView text. bind exposes the root twice, as the private rootView returned by
 * getRoot and as the public root field. It throws a NullPointerException naming the first of
 * subText or text that is absent.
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
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.FixedConstraintLayout;

public final class ItemCaseModuleBinding implements ViewBinding {
  @NonNull
  private final FixedConstraintLayout rootView;

  /**
   * The same object as rootView, reachable as a public field without calling getRoot.
   */
  @NonNull
  public final FixedConstraintLayout root;

  @NonNull
  public final TextView subText;

  @NonNull
  public final CheckableTextView text;

  private ItemCaseModuleBinding(@NonNull FixedConstraintLayout rootView,
      @NonNull FixedConstraintLayout root, @NonNull TextView subText,
      @NonNull CheckableTextView text) {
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
  public static ItemCaseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_case_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist; the root needs no lookup because it is the view passed in.
      FixedConstraintLayout root = (FixedConstraintLayout) rootView;

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      CheckableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and root are the same instance, so two constructor arguments carry one view.
      return new ItemCaseModuleBinding((FixedConstraintLayout) rootView, root, subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
