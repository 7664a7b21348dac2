/*
 * Binds the item_note_material_file layout's image view and two text views to typed public fields.
 * Either inflate overload creates the tree from that layout and passes its root to bind. bind
 * locates each child by id and returns a binding built from them and the root cast to
 * ConstraintLayout. If a child is missing, it throws a NullPointerException that names that
 * child's id.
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

public final class ItemNoteMaterialFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemNoteMaterialFile;

  @NonNull
  public final TextView tvItemNoteMaterialFileName;

  @NonNull
  public final TextView tvItemNoteMaterialFileTime;

  private ItemNoteMaterialFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemNoteMaterialFile, @NonNull TextView tvItemNoteMaterialFileName,
      @NonNull TextView tvItemNoteMaterialFileTime) {
    this.rootView = rootView;
    this.ivItemNoteMaterialFile = ivItemNoteMaterialFile;
    this.tvItemNoteMaterialFileName = tvItemNoteMaterialFileName;
    this.tvItemNoteMaterialFileTime = tvItemNoteMaterialFileTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMaterialFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the row is neither given parent
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMaterialFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; attaching is done only by the addView below.
    // When attachToParent is true, that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_material_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMaterialFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run image, name text, time text. The first null breaks out with id still set to that
    // lookup, so a row missing both text views reports only the name text view's id.
    missingId: {
      id = R.id.iv_item_note_material_file;
      ImageView ivItemNoteMaterialFile = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteMaterialFile == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_file_name;
      TextView tvItemNoteMaterialFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFileName == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_file_time;
      TextView tvItemNoteMaterialFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFileTime == null) {
        break missingId;
      }

      // Only reached when all three lookups returned a view, so no field of the binding is null.
      return new ItemNoteMaterialFileBinding((ConstraintLayout) rootView, ivItemNoteMaterialFile,
          tvItemNoteMaterialFileName, tvItemNoteMaterialFileTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing numeric id into package:type/name text for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
