/*
 * Binds the item_contact_head_small layout: an icon, a head label and two plain views for the head
 * and its arrow, held in final fields. The inflate overloads create the tree and call bind, which
 * checks each child in order and either builds the holder or throws. getRoot returns the
 * ConstraintLayout passed to bind.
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

public final class ItemContactHeadSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemContactHead;

  @NonNull
  public final TextView tvItemContactHead;

  @NonNull
  public final View viewItemContactHead;

  @NonNull
  public final View viewItemContactHeadArrow;

  private ItemContactHeadSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemContactHead, @NonNull TextView tvItemContactHead,
      @NonNull View viewItemContactHead, @NonNull View viewItemContactHeadArrow) {
    this.rootView = rootView;
    this.ivItemContactHead = ivItemContactHead;
    this.tvItemContactHead = tvItemContactHead;
    this.viewItemContactHead = viewItemContactHead;
    this.viewItemContactHeadArrow = viewItemContactHeadArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHeadSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied, so callers that add the
    // root later must set its layout params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHeadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the item's own view, and the
    // optional addView does the attaching. attachToParent must not be true with a null parent.
    View root = inflater.inflate(R.layout.item_contact_head_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHeadSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is written before each lookup, the break always leaves the missing view's id
    // behind. With both arrow and head views absent, view_item_contact_head is checked first and
    // is the one reported.
    missingId: {
      id = R.id.iv_item_contact_head;
      ImageView ivItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactHead == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_head;
      TextView tvItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactHead == null) {
        break missingId;
      }

      id = R.id.view_item_contact_head;
      View viewItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContactHead == null) {
        break missingId;
      }

      id = R.id.view_item_contact_head_arrow;
      View viewItemContactHeadArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContactHeadArrow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all lookups
      // pass.
      return new ItemContactHeadSmallBinding(
          (ConstraintLayout) rootView, ivItemContactHead, tvItemContactHead, viewItemContactHead,
          viewItemContactHeadArrow);
    }
    // Converts the failing id to its full resource name so the exception identifies the view, for
    // example the name of R.id.view_item_contact_head_arrow when only the arrow is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
