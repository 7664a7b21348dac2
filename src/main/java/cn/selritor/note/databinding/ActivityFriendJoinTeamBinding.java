/*
 * Binds the activity_friend_join_team layout, exposing its LayoutTitle header and RecyclerView
 * beneath a ConstraintLayout root. inflate produces the view tree, and bind looks up the two
 * children by id, throwing before construction if either is absent. getRoot returns the same root
 * view that bind was given.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityFriendJoinTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitleFriendJoinTeam;

  @NonNull
  public final RecyclerView rvFriendJoinTeam;

  /**
   * Private, so instances come only from bind, which has already checked both views for null.
   */
  private ActivityFriendJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitleFriendJoinTeam, @NonNull RecyclerView rvFriendJoinTeam) {
    this.rootView = rootView;
    this.layoutTitleFriendJoinTeam = layoutTitleFriendJoinTeam;
    this.rvFriendJoinTeam = rvFriendJoinTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_join_team, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is added after inflation
    // rather than by the inflater itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendJoinTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still set to the view that failed. For example, the message names rv_friend_join_team if
    // only the list is absent.
    missingId: {
      id = R.id.layout_title_friend_join_team;
      LayoutTitle layoutTitleFriendJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFriendJoinTeam == null) {
        break missingId;
      }

      id = R.id.rv_friend_join_team;
      RecyclerView rvFriendJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendJoinTeam == null) {
        break missingId;
      }

      return new ActivityFriendJoinTeamBinding(
          (ConstraintLayout) rootView, layoutTitleFriendJoinTeam, rvFriendJoinTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
