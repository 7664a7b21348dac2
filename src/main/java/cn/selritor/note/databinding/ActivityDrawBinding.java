/*
 * Binds the views of the activity_draw layout: its root, a MyConstraintLayout, and 11 required
 * children. These are two count labels, two image views, the drawing, page and playback menus, a
 * title bar with an icon, a pen view, a finger layout and a scroll drawing view. inflate inflates
 * the layout without attaching it, adds it to the parent when asked, and passes the root to bind.
 * bind looks up each child by ID and stops at the first one it cannot find, throwing a
 * NullPointerException with that ID's resource name. Only when all 11 are present does it build
 * the binding, whose fields are final and never change.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.surfaceview.PenView;
import cn.selritor.note.surfaceview.ScrollDrawView;
import cn.selritor.note.widget.FingerRelativeLayout;
import cn.selritor.note.widget.LayoutDrawMenu;
import cn.selritor.note.widget.LayoutPageMenu;
import cn.selritor.note.widget.LayoutPlayDraw;
import cn.selritor.note.widget.LayoutTitleWithIcon;
import cn.selritor.note.widget.MyConstraintLayout;

public final class ActivityDrawBinding implements ViewBinding {
  /**
   * Because the root type is MyConstraintLayout, getRoot returns that subtype, and callers can use
   * its own methods without a cast.
   */
  @NonNull
  private final MyConstraintLayout rootView;

  @NonNull
  public final TextView attachmentCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView ivDrawMark;

  @NonNull
  public final ImageView ivDrawPen;

  @NonNull
  public final LayoutDrawMenu layoutBottomMenuDraw;

  @NonNull
  public final LayoutPageMenu layoutPageMenu;

  @NonNull
  public final LayoutPlayDraw layoutPlayDrawActivityDraw;

  @NonNull
  public final LayoutTitleWithIcon layoutTitleDraw;

  /**
   * PenView and ScrollDrawView are this app's own classes. bind needs the views under pen_view and
   * scroll_layout to be exactly these types, or the implicit cast throws a ClassCastException.
   */
  @NonNull
  public final PenView penView;

  @NonNull
  public final FingerRelativeLayout rlDraw;

  @NonNull
  public final ScrollDrawView scrollLayout;

  /**
   * Private, so only bind creates instances. The argument order here must match bind's constructor
   * call one for one.
   */
  private ActivityDrawBinding(@NonNull MyConstraintLayout rootView,
      @NonNull TextView attachmentCount, @NonNull TextView commentCount,
      @NonNull ImageView ivDrawMark, @NonNull ImageView ivDrawPen,
      @NonNull LayoutDrawMenu layoutBottomMenuDraw, @NonNull LayoutPageMenu layoutPageMenu,
      @NonNull LayoutPlayDraw layoutPlayDrawActivityDraw,
      @NonNull LayoutTitleWithIcon layoutTitleDraw, @NonNull PenView penView,
      @NonNull FingerRelativeLayout rlDraw, @NonNull ScrollDrawView scrollLayout) {
    this.rootView = rootView;
    this.attachmentCount = attachmentCount;
    this.commentCount = commentCount;
    this.ivDrawMark = ivDrawMark;
    this.ivDrawPen = ivDrawPen;
    this.layoutBottomMenuDraw = layoutBottomMenuDraw;
    this.layoutPageMenu = layoutPageMenu;
    this.layoutPlayDrawActivityDraw = layoutPlayDrawActivityDraw;
    this.layoutTitleDraw = layoutTitleDraw;
    this.penView = penView;
    this.rlDraw = rlDraw;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root and not the parent. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A null result breaks out of this block, leaving id
    // at the missing view's ID for the error message.
    missingId: {
      id = R.id.attachmentCount;
      TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // Resource IDs in this layout are snake_case, and the fields are their camelCase forms. For
      // example, iv_draw_mark becomes ivDrawMark.
      id = R.id.iv_draw_mark;
      ImageView ivDrawMark = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawMark == null) {
        break missingId;
      }

      id = R.id.iv_draw_pen;
      ImageView ivDrawPen = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawPen == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu_draw;
      LayoutDrawMenu layoutBottomMenuDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenuDraw == null) {
        break missingId;
      }

      id = R.id.layout_page_menu;
      LayoutPageMenu layoutPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageMenu == null) {
        break missingId;
      }

      id = R.id.layout_play_draw_activity_draw;
      LayoutPlayDraw layoutPlayDrawActivityDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayDrawActivityDraw == null) {
        break missingId;
      }

      id = R.id.layout_title_draw;
      LayoutTitleWithIcon layoutTitleDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleDraw == null) {
        break missingId;
      }

      id = R.id.pen_view;
      PenView penView = ViewBindings.findChildViewById(rootView, id);
      if (penView == null) {
        break missingId;
      }

      id = R.id.rl_draw;
      FingerRelativeLayout rlDraw = ViewBindings.findChildViewById(rootView, id);
      if (rlDraw == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollDrawView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Runs only after all 11 lookups succeed. The cast throws a ClassCastException when the root
      // is not a MyConstraintLayout.
      return new ActivityDrawBinding((MyConstraintLayout) rootView, attachmentCount, commentCount,
          ivDrawMark, ivDrawPen, layoutBottomMenuDraw, layoutPageMenu, layoutPlayDrawActivityDraw,
          layoutTitleDraw, penView, rlDraw, scrollLayout);
    }
    // getResourceName gives the package:type/entry form. If the scroll_layout lookup failed, for
    // example, the message would end in id/scroll_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
