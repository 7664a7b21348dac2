/*
 * Binds the popup_comment_group layout, a LinearLayout holding two text views, to typed fields so
 * callers can use them directly. Both inflate methods end in bind, which either returns an
 * instance whose fields are all non-null or throws.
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

public final class PopupCommentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentGroupManager;

  @NonNull
  public final TextView commentGroupMember;

  /**
   * Only bind calls this, after both children have been found.
   */
  private PopupCommentGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentGroupManager, @NonNull TextView commentGroupMember) {
    this.rootView = rootView;
    this.commentGroupManager = commentGroupManager;
    this.commentGroupMember = commentGroupMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, parent must be non-null
    // because the root is added by hand below.
    View root = inflater.inflate(R.layout.popup_comment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentGroupBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return while id still holds the ID just
    // searched for. For example, id is comment_group_member when the manager view exists but the
    // member view does not.
    missingId: {
      id = R.id.comment_group_manager;
      TextView commentGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (commentGroupManager == null) {
        break missingId;
      }

      id = R.id.comment_group_member;
      TextView commentGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (commentGroupMember == null) {
        break missingId;
      }

      return new PopupCommentGroupBinding((LinearLayout) rootView, commentGroupManager,
          commentGroupMember);
    }
    // Turns that numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
