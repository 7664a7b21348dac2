/*
 * Binds the item_lesson_case_video_item layout, a CardView root with a name TextView and a
 * CCRenderCoverVideoPlayer, and exposes both as fields. inflate builds the root and passes it to
 * bind, which resolves the two children by ID or throws an exception naming the missing one.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.cc.CCRenderCoverVideoPlayer;

public final class ItemLessonCaseVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CCRenderCoverVideoPlayer player;

  private ItemLessonCaseVideoItemBinding(@NonNull CardView rootView, @NonNull TextView name,
      @NonNull CCRenderCoverVideoPlayer player) {
    this.rootView = rootView;
    this.name = name;
    this.player = player;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonCaseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes produce no layout params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCaseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching happens below, so the item root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_lesson_case_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCaseVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // name is checked before player, so a layout lacking both reports name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.player;
      CCRenderCoverVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Requires the root itself to be a CardView; otherwise the cast fails.
      return new ItemLessonCaseVideoItemBinding((CardView) rootView, name, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
