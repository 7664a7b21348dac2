/*
 * Binds the item_notice_msg layout, rooted in a SmartSwipeWrapper, to typed public fields: text
 * views, a content ConstraintLayout, a LinearLayout, an image view, and the root itself. Either
 * inflate overload builds the tree and passes its root to bind. bind finds each child by id in a
 * fixed order and returns a binding holding all of them. At the first id it cannot find, it throws
 * a NullPointerException naming that id. The private constructor makes bind the only factory.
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

import com.billy.android.swipe.SmartSwipeWrapper;

public final class ItemNoticeMsgBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as easyMenu, since bind fills both from the one
   * root view.
   */
  @NonNull
  private final SmartSwipeWrapper rootView;

  @NonNull
  public final TextView content;

  /**
   * A ConstraintLayout inside the row, found by id; it is not the root, which is the swipe
   * wrapper.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView delete;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final SmartSwipeWrapper easyMenu;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView iv;

  /**
   * A LinearLayout found by id and checked like the leaf views.
   */
  @NonNull
  public final LinearLayout menuView;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  private ItemNoticeMsgBinding(@NonNull SmartSwipeWrapper rootView, @NonNull TextView content,
      @NonNull ConstraintLayout contentView, @NonNull TextView delete,
      @NonNull SmartSwipeWrapper easyMenu, @NonNull TextView indicator, @NonNull ImageView iv,
      @NonNull LinearLayout menuView, @NonNull TextView read, @NonNull TextView timestamp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentView = contentView;
    this.delete = delete;
    this.easyMenu = easyMenu;
    this.indicator = indicator;
    this.iv = iv;
    this.menuView = menuView;
    this.read = read;
    this.timestamp = timestamp;
    this.title = title;
  }

  @Override
  @NonNull
  public SmartSwipeWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance: there is no parent to take layout params from or attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still naming it. If delete and read were both
    // absent, the message would name delete, and read would never be looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this comes after the first three lookups. So a
      // missing content, contentView or delete view is reported before a non-SmartSwipeWrapper
      // root could cause a ClassCastException here.
      SmartSwipeWrapper easyMenu = (SmartSwipeWrapper) rootView;

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.menuView;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and easyMenu end up holding the same
      // instance.
      return new ItemNoticeMsgBinding((SmartSwipeWrapper) rootView, content, contentView, delete,
          easyMenu, indicator, iv, menuView, read, timestamp, title);
    }
    // The failing id becomes package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
