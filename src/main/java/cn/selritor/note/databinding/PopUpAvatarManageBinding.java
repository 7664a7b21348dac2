/*
 * Binds the avatar-management popup layout to typed fields for its LinearLayout root and two text
 * views, cancel and edit. inflate loads the layout and passes the root to bind, which returns an
 * instance only when both children are found and otherwise throws with the missing id's resource
 * name.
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

public final class PopUpAvatarManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView edit;

  private PopUpAvatarManageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView edit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpAvatarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpAvatarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_up_avatar_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpAvatarManageBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, if cancel is missing the method reports cancel and never searches for
    // edit; only a layout with both reaches the constructor.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Fails if the root is not a LinearLayout.
      return new PopUpAvatarManageBinding((LinearLayout) rootView, cancel, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
