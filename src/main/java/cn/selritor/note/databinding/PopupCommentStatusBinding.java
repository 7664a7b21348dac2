/*
 * Wraps the popup_comment_status layout, a LinearLayout with four text views, in an object whose
 * public fields point straight at those views. Either inflate overload is followed by bind, which
 * looks the four views up in a fixed order. bind refuses to build the object unless all four
 * exist, so callers never need null checks on the fields.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupCommentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentStatusAll;

  @NonNull
  public final TextView commentStatusAlready;

  @NonNull
  public final TextView commentStatusNone;

  @NonNull
  public final TextView commentStatusWait;

  /**
   * Private; the only caller is bind, after all four lookups succeed.
   */
  private PopupCommentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentStatusAll, @NonNull TextView commentStatusAlready,
      @NonNull TextView commentStatusNone, @NonNull TextView commentStatusWait) {
    this.rootView = rootView;
    this.commentStatusAll = commentStatusAll;
    this.commentStatusAlready = commentStatusAlready;
    this.commentStatusNone = commentStatusNone;
    this.commentStatusWait = commentStatusWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_comment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go all, already, none, wait. The first one missing leaves its ID in id and breaks
    // out, so later views are not searched.
    missingId: {
      id = R.id.comment_status_all;
      TextView commentStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusAll == null) {
        break missingId;
      }

      id = R.id.comment_status_already;
      TextView commentStatusAlready = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusAlready == null) {
        break missingId;
      }

      id = R.id.comment_status_none;
      TextView commentStatusNone = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusNone == null) {
        break missingId;
      }

      id = R.id.comment_status_wait;
      TextView commentStatusWait = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusWait == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupCommentStatusBinding((LinearLayout) rootView, commentStatusAll,
          commentStatusAlready, commentStatusNone, commentStatusWait);
    }
    // Only reached after a break; the resource name of the failing ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
