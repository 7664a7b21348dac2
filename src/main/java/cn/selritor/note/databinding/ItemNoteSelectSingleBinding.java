/*
 * Binds the item_note_select_single layout, whose only bound child is a FixedImageView. Either
 * inflate overload builds the tree and passes its root to bind. bind returns a binding holding
 * that view and the root cast to ConstraintLayout, or throws a NullPointerException naming the
 * view's id if it is absent.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedImageView;

public final class ItemNoteSelectSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedImageView cover;

  private ItemNoteSelectSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSelectSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSelectSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_note_select_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteSelectSingleBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.cover;
      FixedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Reached only if the cover lookup succeeded; the root cast happens here and fails for a
      // non-ConstraintLayout root.
      return new ItemNoteSelectSingleBinding((ConstraintLayout) rootView, cover);
    }
    // getResourceName turns the numeric id back into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
