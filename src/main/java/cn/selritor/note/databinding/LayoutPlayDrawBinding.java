/*
 * Binds the play draw layout, a ConstraintLayout holding three image views, a seek bar and a text
 * view, to public final fields. inflate creates the tree and passes it to bind. bind finds the
 * five children in declaration order, then either returns a complete binding or throws naming the
 * first id it could not find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutPlayDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIvPlayDrawClose;

  @NonNull
  public final ImageView ivIvPlayDrawClose2;

  @NonNull
  public final ImageView ivIvPlayDrawPlay;

  @NonNull
  public final SeekBar pbWindowVideo;

  @NonNull
  public final TextView tvPlay;

  /**
   * Parameters are stored unchanged; the constructor is private, so instances come only from bind
   * after every lookup has passed.
   */
  private LayoutPlayDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIvPlayDrawClose, @NonNull ImageView ivIvPlayDrawClose2,
      @NonNull ImageView ivIvPlayDrawPlay, @NonNull SeekBar pbWindowVideo,
      @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.ivIvPlayDrawClose = ivIvPlayDrawClose;
    this.ivIvPlayDrawClose2 = ivIvPlayDrawClose2;
    this.ivIvPlayDrawPlay = ivIvPlayDrawPlay;
    this.pbWindowVideo = pbWindowVideo;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, and a given parent only supplies layout parameters; a true
    // attachToParent with a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.layout_play_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so leaving the block keeps the id that failed. For
    // example, if pb_window_video is missing, the three image view lookups pass and id becomes
    // pb_window_video. That search returns null, the message names that id, and tv_play is never
    // searched.
    missingId: {
      id = R.id.iv_iv_play_draw_close;
      ImageView ivIvPlayDrawClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIvPlayDrawClose == null) {
        break missingId;
      }

      id = R.id.iv_iv_play_draw_close2;
      ImageView ivIvPlayDrawClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIvPlayDrawClose2 == null) {
        break missingId;
      }

      id = R.id.iv_iv_play_draw_play;
      ImageView ivIvPlayDrawPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIvPlayDrawPlay == null) {
        break missingId;
      }

      id = R.id.pb_window_video;
      SeekBar pbWindowVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbWindowVideo == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutPlayDrawBinding((ConstraintLayout) rootView, ivIvPlayDrawClose,
          ivIvPlayDrawClose2, ivIvPlayDrawPlay, pbWindowVideo, tvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
