/*
 * Wraps a list item whose root is a CardView holding a name TextView and a
 * CCRenderCoverVideoPlayer, and exposes both children as final fields. Both inflate overloads end
 * in bind, and callers with an inflated view can call bind directly. bind looks up each child by
 * id and throws on the first one it cannot find, so any instance it returns has every field set.
 * getRoot hands back the same CardView for the life of the binding.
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

public final class ItemLessonGroupCaseVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CCRenderCoverVideoPlayer player;

  private ItemLessonGroupCaseVideoItemBinding(@NonNull CardView rootView,
      @NonNull TextView name, @NonNull CCRenderCoverVideoPlayer player) {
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
  public static ItemLessonGroupCaseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonGroupCaseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the item's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_lesson_group_case_video_item, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent fails, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonGroupCaseVideoItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run name first, then player; if both are missing, the exception names name.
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

      // The cast throws ClassCastException when the given root is not a CardView.
      return new ItemLessonGroupCaseVideoItemBinding((CardView) rootView, name, player);
    }
    // getResourceName turns the recorded int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
