/*
 * Wraps the activity_quit_team layout, whose root ConstraintLayout is exposed both through getRoot
 * and as clQuitTeamContrainer. inflate builds the tree and calls bind, which casts the root first
 * and then looks up the title bar and the RecyclerView by ID. If either lookup fails, bind throws
 * with that view's resource name instead of returning a partial holder.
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
import cn.selritor.note.widget.LayoutTitleActivity;

public final class ActivityQuitTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clQuitTeamContrainer;

  @NonNull
  public final LayoutTitleActivity layoutTitleQuitTeam;

  @NonNull
  public final RecyclerView rcvQuitTeamGroups;

  /**
   * bind passes the same cast root as both rootView and clQuitTeamContrainer.
   */
  private ActivityQuitTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuitTeamContrainer,
      @NonNull LayoutTitleActivity layoutTitleQuitTeam,
      @NonNull RecyclerView rcvQuitTeamGroups) {
    this.rootView = rootView;
    this.clQuitTeamContrainer = clQuitTeamContrainer;
    this.layoutTitleQuitTeam = layoutTitleQuitTeam;
    this.rcvQuitTeamGroups = rcvQuitTeamGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; the parent only supplies layout
    // params, and attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.activity_quit_team, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitTeamBinding bind(@NonNull View rootView) {
    // The root layout doubles as clQuitTeamContrainer.
    ConstraintLayout clQuitTeamContrainer = (ConstraintLayout) rootView;
    int id;
    // The cast just above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing view is reported. If both lookups fail, the title's ID
    // is named because it is checked first.
    missingId: {
      id = R.id.layout_title_quit_team;
      LayoutTitleActivity layoutTitleQuitTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleQuitTeam == null) {
        break missingId;
      }

      id = R.id.rcv_quit_team_groups;
      RecyclerView rcvQuitTeamGroups = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuitTeamGroups == null) {
        break missingId;
      }

      // Passing the root twice keeps getRoot and clQuitTeamContrainer pointing at one view.
      return new ActivityQuitTeamBinding((ConstraintLayout) rootView, clQuitTeamContrainer,
          layoutTitleQuitTeam, rcvQuitTeamGroups);
    }
    // Only a break reaches here; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
