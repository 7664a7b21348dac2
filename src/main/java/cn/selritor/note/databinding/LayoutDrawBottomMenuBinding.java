/*
 * Binds a bottom drawing menu: a ConstraintLayout root with five ImageViews whose names end in
 * eraser, more, page, pen and publish shared. Both inflate overloads create the view and call
 * bind, which resolves the five ids in that order and returns a binding only when every one is
 * found. The first missing id stops the search, and its resource name goes into the thrown
 * NullPointerException. The fields are final, and getRoot always returns the root the binding was
 * built from.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutDrawBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrawBottomMenuEraser;

  @NonNull
  public final ImageView ivDrawBottomMenuMore;

  @NonNull
  public final ImageView ivDrawBottomMenuPage;

  @NonNull
  public final ImageView ivDrawBottomMenuPen;

  @NonNull
  public final ImageView ivDrawBottomMenuPublishShared;

  /**
   * Five ImageView parameters share a type, so their order must match the call in bind exactly; a
   * swap would compile and bind the wrong icon to a field.
   */
  private LayoutDrawBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrawBottomMenuEraser, @NonNull ImageView ivDrawBottomMenuMore,
      @NonNull ImageView ivDrawBottomMenuPage, @NonNull ImageView ivDrawBottomMenuPen,
      @NonNull ImageView ivDrawBottomMenuPublishShared) {
    this.rootView = rootView;
    this.ivDrawBottomMenuEraser = ivDrawBottomMenuEraser;
    this.ivDrawBottomMenuMore = ivDrawBottomMenuMore;
    this.ivDrawBottomMenuPage = ivDrawBottomMenuPage;
    this.ivDrawBottomMenuPen = ivDrawBottomMenuPen;
    this.ivDrawBottomMenuPublishShared = ivDrawBottomMenuPublishShared;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the menu with no parent, so it is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the result the menu's own root rather than the parent, so bind gets the
    // right view.
    View root = inflater.inflate(R.layout.layout_draw_bottom_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at addView, so attaching needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawBottomMenuBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Example: with page and pen both missing, the search stops at page, so the error names page
      // and pen is not looked up.
      id = R.id.iv_draw_bottom_menu_eraser;
      ImageView ivDrawBottomMenuEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuEraser == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_more;
      ImageView ivDrawBottomMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuMore == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_page;
      ImageView ivDrawBottomMenuPage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuPage == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_pen;
      ImageView ivDrawBottomMenuPen = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuPen == null) {
        break missingId;
      }

      id = R.id.iv_draw_bottom_menu_publish_shared;
      ImageView ivDrawBottomMenuPublishShared = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawBottomMenuPublishShared == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new LayoutDrawBottomMenuBinding((ConstraintLayout) rootView, ivDrawBottomMenuEraser,
          ivDrawBottomMenuMore, ivDrawBottomMenuPage, ivDrawBottomMenuPen,
          ivDrawBottomMenuPublishShared);
    }
    // Only a break reaches this line, so id names the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
