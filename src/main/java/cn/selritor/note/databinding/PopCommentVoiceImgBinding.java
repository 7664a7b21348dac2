/*
 * Binds the pop_comment_voice_img layout into an object with final references to its iv image, its
 * tv_popup_voice_comment_time text and its voice_line view. Callers either inflate the layout with
 * one of the two inflate methods or pass an existing root to bind. Every path ends in bind, which
 * does the id lookups and the cast of the root to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopCommentVoiceImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvPopupVoiceCommentTime;

  /**
   * Typed only as View, so callers must cast it to use any subclass methods.
   */
  @NonNull
  public final View voiceLine;

  private PopCommentVoiceImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvPopupVoiceCommentTime, @NonNull View voiceLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvPopupVoiceCommentTime = tvPopupVoiceCommentTime;
    this.voiceLine = voiceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentVoiceImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentVoiceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and is added afterwards only on request. A null
    // parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.pop_comment_voice_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentVoiceImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first failure. The exception then reports that
    // view's resource name; if only voice_line were absent, the message would name voice_line
    // after iv and the time text had both been found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_popup_voice_comment_time;
      TextView tvPopupVoiceCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupVoiceCommentTime == null) {
        break missingId;
      }

      id = R.id.voice_line;
      View voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      return new PopCommentVoiceImgBinding(
          (ConstraintLayout) rootView, iv, tvPopupVoiceCommentTime, voiceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
