/*
 * Exposes the cancel and delete TextViews of the menu_pop_up_workroom_master_manage layout
 * together with its LinearLayout root. inflate inflates the layout and calls bind, which finds
 * cancel and then delete by id. bind builds the binding only if both exist; otherwise it throws a
 * NullPointerException carrying the missing id's resource name. Click handling is left to whoever
 * holds the binding.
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

public final class MenuPopUpWorkroomMasterManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  private MenuPopUpWorkroomMasterManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView delete) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout_ attributes are not turned into LayoutParams, and the
   * root comes back detached.
   */
  @NonNull
  public static MenuPopUpWorkroomMasterManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpWorkroomMasterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, which bind
    // then casts; attaching is done separately below.
    View root = inflater.inflate(R.layout.menu_pop_up_workroom_master_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuPopUpWorkroomMasterManageBinding.bind(root);
  }

  @NonNull
  public static MenuPopUpWorkroomMasterManageBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Checks stop at the first miss, so a layout lacking both ids reports cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new MenuPopUpWorkroomMasterManageBinding((LinearLayout) rootView, cancel, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
