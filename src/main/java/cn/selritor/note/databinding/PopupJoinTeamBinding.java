/*
 * Exposes the views of the popup_join_team layout as fields: three text views and one plain View.
 * Callers get an instance only through bind, either directly or after one of the inflate
 * overloads. bind throws if any of the four IDs is absent, so the fields are never null.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupJoinTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupJoinTeamCancel;

  @NonNull
  public final TextView tvPopupJoinTeamSure;

  @NonNull
  public final TextView tvPopupJoinTeamTip;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View viewPopupJoinTeamDivider;

  /**
   * Private, so only bind can build an instance, after checking every ID.
   */
  private PopupJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupJoinTeamCancel, @NonNull TextView tvPopupJoinTeamSure,
      @NonNull TextView tvPopupJoinTeamTip, @NonNull View viewPopupJoinTeamDivider) {
    this.rootView = rootView;
    this.tvPopupJoinTeamCancel = tvPopupJoinTeamCancel;
    this.tvPopupJoinTeamSure = tvPopupJoinTeamSure;
    this.tvPopupJoinTeamTip = tvPopupJoinTeamTip;
    this.viewPopupJoinTeamDivider = viewPopupJoinTeamDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupJoinTeamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, sure, tip, divider. id is written before each search, so a break carries
    // the failing ID out of the block.
    missingId: {
      id = R.id.tv_popup_join_team_cancel;
      TextView tvPopupJoinTeamCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupJoinTeamCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_join_team_sure;
      TextView tvPopupJoinTeamSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupJoinTeamSure == null) {
        break missingId;
      }

      id = R.id.tv_popup_join_team_tip;
      TextView tvPopupJoinTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupJoinTeamTip == null) {
        break missingId;
      }

      id = R.id.view_popup_join_team_divider;
      View viewPopupJoinTeamDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupJoinTeamDivider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new PopupJoinTeamBinding((ConstraintLayout) rootView, tvPopupJoinTeamCancel,
          tvPopupJoinTeamSure, tvPopupJoinTeamTip, viewPopupJoinTeamDivider);
    }
    // Resolves the ID to its resource name, and a NullPointerException is thrown instead of
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
