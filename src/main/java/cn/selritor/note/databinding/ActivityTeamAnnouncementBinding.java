/*
 * Binds the team announcement layout's views to typed fields: two image views, a recycler view and
 * a text view, all required. inflate builds the layout and passes the root to bind, which looks up
 * each child in turn. The binding is built only when all four are found; otherwise bind throws and
 * names the missing ID.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ActivityTeamAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLayoutTitleBack;

  @NonNull
  public final RecyclerView rvTeamAnnouncement;

  @NonNull
  public final TextView tvAdd;

  private ActivityTeamAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivLayoutTitleBack,
      @NonNull RecyclerView rvTeamAnnouncement, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLayoutTitleBack = ivLayoutTitleBack;
    this.rvTeamAnnouncement = rvTeamAnnouncement;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always sees the inflated root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_team_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order (iv_add, iv_layout_title_back, rv_team_announcement, tv_add) and
    // stop at the first miss. If both image views are absent, only R.id.iv_add is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_layout_title_back;
      ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleBack == null) {
        break missingId;
      }

      id = R.id.rv_team_announcement;
      RecyclerView rvTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException instead.
      return new ActivityTeamAnnouncementBinding(
          (ConstraintLayout) rootView, ivAdd, ivLayoutTitleBack, rvTeamAnnouncement, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
