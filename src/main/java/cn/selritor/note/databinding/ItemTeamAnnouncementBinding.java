/*
 * Binds the item_team_announcement layout, a ConstraintLayout root with two nested
 * ConstraintLayouts and four TextViews. Either inflate overload creates the row and passes it to
 * bind, which resolves the six child ids in order and throws a NullPointerException naming the
 * first one not found. clItemTeamAnnouncement is not looked up: it is the root cast to
 * ConstraintLayout, the same object getRoot returns.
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

public final class ItemTeamAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemAnnouncementContent;

  @NonNull
  public final ConstraintLayout clItemAnnouncementRight;

  /**
   * Alias of rootView; setting properties on it changes the root of the row.
   */
  @NonNull
  public final ConstraintLayout clItemTeamAnnouncement;

  @NonNull
  public final TextView tvItemAnnouncementDelete;

  @NonNull
  public final TextView tvItemAnnouncementTop;

  @NonNull
  public final TextView tvTeamAnnouncementContent;

  @NonNull
  public final TextView tvTeamAnnouncementName;

  private ItemTeamAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemAnnouncementContent,
      @NonNull ConstraintLayout clItemAnnouncementRight,
      @NonNull ConstraintLayout clItemTeamAnnouncement, @NonNull TextView tvItemAnnouncementDelete,
      @NonNull TextView tvItemAnnouncementTop, @NonNull TextView tvTeamAnnouncementContent,
      @NonNull TextView tvTeamAnnouncementName) {
    this.rootView = rootView;
    this.clItemAnnouncementContent = clItemAnnouncementContent;
    this.clItemAnnouncementRight = clItemAnnouncementRight;
    this.clItemTeamAnnouncement = clItemTeamAnnouncement;
    this.tvItemAnnouncementDelete = tvItemAnnouncementDelete;
    this.tvItemAnnouncementTop = tvItemAnnouncementTop;
    this.tvTeamAnnouncementContent = tvTeamAnnouncementContent;
    this.tvTeamAnnouncementName = tvTeamAnnouncementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout parameters during inflation, then adds the row to parent when
   * attachToParent is true, so bind always gets the row itself.
   */
  @NonNull
  public static ItemTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Two children are resolved before the root cast below; if either is missing the method
      // throws NullPointerException without checking the root's type.
      id = R.id.cl_item_announcement_content;
      ConstraintLayout clItemAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.cl_item_announcement_right;
      ConstraintLayout clItemAnnouncementRight = ViewBindings.findChildViewById(rootView, id);
      if (clItemAnnouncementRight == null) {
        break missingId;
      }

      // Casting the root here, midway, means a wrong root type throws ClassCastException only
      // after both nested ConstraintLayouts are found, and before the four TextView lookups.
      ConstraintLayout clItemTeamAnnouncement = (ConstraintLayout) rootView;

      id = R.id.tv_item_announcement_delete;
      TextView tvItemAnnouncementDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAnnouncementDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_announcement_top;
      TextView tvItemAnnouncementTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAnnouncementTop == null) {
        break missingId;
      }

      id = R.id.tv_team_announcement_content;
      TextView tvTeamAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tv_team_announcement_name;
      TextView tvTeamAnnouncementName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnnouncementName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clItemTeamAnnouncement, so changes made
      // through either field affect the same view.
      return new ItemTeamAnnouncementBinding((ConstraintLayout) rootView, clItemAnnouncementContent,
          clItemAnnouncementRight, clItemTeamAnnouncement, tvItemAnnouncementDelete,
          tvItemAnnouncementTop, tvTeamAnnouncementContent, tvTeamAnnouncementName);
    }
    // Reached only through a break; id names the lookup that returned null, e.g.
    // R.id.tv_item_announcement_top when the fourth child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
