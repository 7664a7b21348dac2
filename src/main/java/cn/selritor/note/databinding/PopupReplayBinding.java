/*
 * Wraps the popup_replay layout, whose root is a LinearLayout holding an ImageView, a ProgressBar
 * and three TextViews. inflate builds the tree from R.layout.popup_replay and hands it to bind;
 * bind can also take a tree inflated elsewhere. bind resolves the five children by id and only
 * then constructs the binding, so a returned instance never has an unset field; a missing child
 * ends in a NullPointerException instead.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReplayStart;

  @NonNull
  public final ProgressBar pbReplay;

  @NonNull
  public final TextView tvReplayCurrentTime;

  @NonNull
  public final TextView tvReplaySpeed;

  @NonNull
  public final TextView tvReplayTotalTime;

  private PopupReplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReplayStart,
      @NonNull ProgressBar pbReplay, @NonNull TextView tvReplayCurrentTime,
      @NonNull TextView tvReplaySpeed, @NonNull TextView tvReplayTotalTime) {
    this.rootView = rootView;
    this.ivReplayStart = ivReplayStart;
    this.pbReplay = pbReplay;
    this.tvReplayCurrentTime = tvReplayCurrentTime;
    this.tvReplaySpeed = tvReplaySpeed;
    this.tvReplayTotalTime = tvReplayTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_replay, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null; the inflater
      // itself was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReplayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at that child's id, so only the first missing
    // child among the five is reported.
    missingId: {
      id = R.id.iv_replay_start;
      ImageView ivReplayStart = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayStart == null) {
        break missingId;
      }

      id = R.id.pb_replay;
      ProgressBar pbReplay = ViewBindings.findChildViewById(rootView, id);
      if (pbReplay == null) {
        break missingId;
      }

      id = R.id.tv_replay_current_time;
      TextView tvReplayCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_speed;
      TextView tvReplaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_replay_total_time;
      TextView tvReplayTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTotalTime == null) {
        break missingId;
      }

      return new PopupReplayBinding((LinearLayout) rootView, ivReplayStart, pbReplay,
          tvReplayCurrentTime, tvReplaySpeed, tvReplayTotalTime);
    }
    // Reached only through a break; getResourceName yields the readable resource name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
