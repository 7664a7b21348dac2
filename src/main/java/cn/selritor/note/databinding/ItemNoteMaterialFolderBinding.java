/*
 * Binds the item_note_material_folder layout to typed public fields: two image views, a
 * LinearLayout and two text views. Either inflate overload builds the tree and passes its root to
 * bind. bind finds each child by id in a fixed order and returns a binding that holds them with
 * the root cast to ConstraintLayout. At the first child it cannot find, it throws a
 * NullPointerException naming that id. The private constructor leaves bind as the only factory,
 * and every field is final once constructed.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemNoteMaterialFolderBinding implements ViewBinding {
  /**
   * The tree's root, exposed by getRoot; bind casts it to ConstraintLayout, so a layout rooted in
   * another view class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemNoteMaterialFolder;

  @NonNull
  public final ImageView ivItemNoteMaterialFolderSwitch;

  /**
   * A container view inside the row, found by id like the leaf views rather than taken from the
   * root.
   */
  @NonNull
  public final LinearLayout llItemNoteMaterialFolder;

  @NonNull
  public final TextView tvItemNoteMaterialFolderName;

  @NonNull
  public final TextView tvItemNoteMaterialFolderTime;

  private ItemNoteMaterialFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemNoteMaterialFolder, @NonNull ImageView ivItemNoteMaterialFolderSwitch,
      @NonNull LinearLayout llItemNoteMaterialFolder,
      @NonNull TextView tvItemNoteMaterialFolderName,
      @NonNull TextView tvItemNoteMaterialFolderTime) {
    this.rootView = rootView;
    this.ivItemNoteMaterialFolder = ivItemNoteMaterialFolder;
    this.ivItemNoteMaterialFolderSwitch = ivItemNoteMaterialFolderSwitch;
    this.llItemNoteMaterialFolder = llItemNoteMaterialFolder;
    this.tvItemNoteMaterialFolderName = tvItemNoteMaterialFolderName;
    this.tvItemNoteMaterialFolderTime = tvItemNoteMaterialFolderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMaterialFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMaterialFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView. attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_note_material_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMaterialFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup stores its id first, so a break carries out the id that failed. With five
    // lookups, if the switch image and the time text were both missing, only the switch image's id
    // would appear in the message.
    missingId: {
      id = R.id.iv_item_note_material_folder;
      ImageView ivItemNoteMaterialFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteMaterialFolder == null) {
        break missingId;
      }

      id = R.id.iv_item_note_material_folder_switch;
      ImageView ivItemNoteMaterialFolderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteMaterialFolderSwitch == null) {
        break missingId;
      }

      // The LinearLayout is checked like any leaf view; its absence stops binding just as a
      // missing text view would.
      id = R.id.ll_item_note_material_folder;
      LinearLayout llItemNoteMaterialFolder = ViewBindings.findChildViewById(rootView, id);
      if (llItemNoteMaterialFolder == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_folder_name;
      TextView tvItemNoteMaterialFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFolderName == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_folder_time;
      TextView tvItemNoteMaterialFolderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFolderTime == null) {
        break missingId;
      }

      // Reached only when all five views were found, so each final field holds a real view.
      return new ItemNoteMaterialFolderBinding((ConstraintLayout) rootView,
          ivItemNoteMaterialFolder, ivItemNoteMaterialFolderSwitch, llItemNoteMaterialFolder,
          tvItemNoteMaterialFolderName, tvItemNoteMaterialFolderTime);
    }
    // The failing id is converted back to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
