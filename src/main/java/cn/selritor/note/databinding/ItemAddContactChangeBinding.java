/*
 * Wraps the item_add_contact_change layout and exposes its icon, its label and a view under the
 * view_item_contact_head id as final fields. inflate builds the tree and delegates to bind, which
 * either finds all three children or throws naming the first missing one.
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

public final class ItemAddContactChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemAddContactChange;

  @NonNull
  public final TextView tvItemAddContactChange;

  @NonNull
  public final View viewItemContactHead;

  private ItemAddContactChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemAddContactChange, @NonNull TextView tvItemAddContactChange,
      @NonNull View viewItemContactHead) {
    this.rootView = rootView;
    this.ivItemAddContactChange = ivItemAddContactChange;
    this.tvItemAddContactChange = tvItemAddContactChange;
    this.viewItemContactHead = viewItemContactHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddContactChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this with no parent leaves the root without container-derived layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddContactChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params, and the optional addView
    // below does the attaching. That keeps bind working on the item's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_add_contact_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddContactChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null the break carries out
    // exactly that id. Lookups run icon, then label, then view_item_contact_head, and that order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.iv_item_add_contact_change;
      ImageView ivItemAddContactChange = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAddContactChange == null) {
        break missingId;
      }

      id = R.id.tv_item_add_contact_change;
      TextView tvItemAddContactChange = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddContactChange == null) {
        break missingId;
      }

      id = R.id.view_item_contact_head;
      View viewItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContactHead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all children were
      // present.
      return new ItemAddContactChangeBinding(
          (ConstraintLayout) rootView, ivItemAddContactChange, tvItemAddContactChange,
          viewItemContactHead);
    }
    // The resource name turns the numeric id into a readable name; a missing label, for instance,
    // produces a message ending in the full name of R.id.tv_item_add_contact_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
