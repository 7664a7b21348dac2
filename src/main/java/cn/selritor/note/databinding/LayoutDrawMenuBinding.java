/*
 * Collects the buttons, groups and image of the drawing menu layout into one object so that
 * callers reach each view through a field instead of separate lookups. Most fields are
 * CheckableTextView buttons; one is an ExpandLayout, two are ConstraintLayout Groups and one is an
 * ImageView. bind looks up all seventeen child views in a fixed order and builds the binding only
 * if every one is found, so every field is non-null afterwards. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and delegate to bind.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.ExpandLayout;

public final class LayoutDrawMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView a;

  @NonNull
  public final CheckableTextView apply;

  @NonNull
  public final CheckableTextView apply2;

  @NonNull
  public final CheckableTextView attachment;

  @NonNull
  public final CheckableTextView b;

  @NonNull
  public final CheckableTextView c;

  @NonNull
  public final CheckableTextView color;

  @NonNull
  public final CheckableTextView erase;

  @NonNull
  public final CheckableTextView fold;

  @NonNull
  public final CheckableTextView mark;

  @NonNull
  public final CheckableTextView mark2;

  /**
   * The only ExpandLayout in the menu; it is resolved like the other children and held with its
   * own type.
   */
  @NonNull
  public final ExpandLayout more;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together
   * when its own visibility is set.
   */
  @NonNull
  public final Group normalMenu;

  @NonNull
  public final CheckableTextView replay;

  @NonNull
  public final CheckableTextView replay2;

  /**
   * A second Group, separate from normalMenu, so the two sets of views it references can be shown
   * or hidden independently of each other.
   */
  @NonNull
  public final Group sealedMenu;

  /**
   * The one plain ImageView among the menu's children.
   */
  @NonNull
  public final ImageView tint;

  private LayoutDrawMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CheckableTextView a,
      @NonNull CheckableTextView apply, @NonNull CheckableTextView apply2,
      @NonNull CheckableTextView attachment, @NonNull CheckableTextView b,
      @NonNull CheckableTextView c, @NonNull CheckableTextView color,
      @NonNull CheckableTextView erase, @NonNull CheckableTextView fold,
      @NonNull CheckableTextView mark, @NonNull CheckableTextView mark2,
      @NonNull ExpandLayout more, @NonNull Group normalMenu, @NonNull CheckableTextView replay,
      @NonNull CheckableTextView replay2, @NonNull Group sealedMenu, @NonNull ImageView tint) {
    this.rootView = rootView;
    this.a = a;
    this.apply = apply;
    this.apply2 = apply2;
    this.attachment = attachment;
    this.b = b;
    this.c = c;
    this.color = color;
    this.erase = erase;
    this.fold = fold;
    this.mark = mark;
    this.mark2 = mark2;
    this.more = more;
    this.normalMenu = normalMenu;
    this.replay = replay;
    this.replay2 = replay2;
    this.sealedMenu = sealedMenu;
    this.tint = tint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates a detached root whose layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated menu root, not the parent, is what bind receives;
    // the parent is used only for LayoutParams unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.layout_draw_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawMenuBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. A break anywhere in the block leaves it pointing at the first
    // view that was not found, and lookups after it are never run.
    int id;
    missingId: {
      id = R.id.a;
      // findChildViewById searches the root's descendants and returns null when none has the ID,
      // so the root view itself never satisfies any of these lookups.
      CheckableTextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.apply;
      CheckableTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply2;
      CheckableTextView apply2 = ViewBindings.findChildViewById(rootView, id);
      if (apply2 == null) {
        break missingId;
      }

      id = R.id.attachment;
      CheckableTextView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.b;
      CheckableTextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      CheckableTextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.color;
      CheckableTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.erase;
      CheckableTextView erase = ViewBindings.findChildViewById(rootView, id);
      if (erase == null) {
        break missingId;
      }

      id = R.id.fold;
      CheckableTextView fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.mark;
      CheckableTextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.mark2;
      CheckableTextView mark2 = ViewBindings.findChildViewById(rootView, id);
      if (mark2 == null) {
        break missingId;
      }

      id = R.id.more;
      // The declared type drives the generic result of findChildViewById, so a view with this ID
      // but a different class fails with ClassCastException here instead of returning null.
      ExpandLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.normalMenu;
      // Groups are children of the ConstraintLayout with their own IDs, so they are found the same
      // way as the visible buttons.
      Group normalMenu = ViewBindings.findChildViewById(rootView, id);
      if (normalMenu == null) {
        break missingId;
      }

      id = R.id.replay;
      CheckableTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay2;
      CheckableTextView replay2 = ViewBindings.findChildViewById(rootView, id);
      if (replay2 == null) {
        break missingId;
      }

      id = R.id.sealedMenu;
      Group sealedMenu = ViewBindings.findChildViewById(rootView, id);
      if (sealedMenu == null) {
        break missingId;
      }

      id = R.id.tint;
      ImageView tint = ViewBindings.findChildViewById(rootView, id);
      if (tint == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a ConstraintLayout; the arguments
      // follow the constructor's parameter order.
      return new LayoutDrawMenuBinding((ConstraintLayout) rootView, a, apply, apply2, attachment, b,
          c, color, erase, fold, mark, mark2, more, normalMenu, replay, replay2, sealedMenu, tint);
    }
    // For example, "cn.selritor.note:id/sealedMenu" if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
