/*
 * Binds the pop_note_attachment layout: a LinearLayout root with four TextViews named audio,
 * cancel, gallery and video. Both inflate overloads inflate that layout and pass the root to bind,
 * and bind can also be called directly on an inflated tree. bind searches the ids in the order
 * audio, cancel, gallery, video and stops at the first one it cannot find, so an instance exists
 * only when all four are present.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopNoteAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final TextView video;

  private PopNoteAttachmentBinding(@NonNull LinearLayout rootView, @NonNull TextView audio,
      @NonNull TextView cancel, @NonNull TextView gallery, @NonNull TextView video) {
    this.rootView = rootView;
    this.audio = audio;
    this.cancel = cancel;
    this.gallery = gallery;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_note_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoteAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before each search, so after a break it holds the failing view's id. If
    // audio and cancel are found but gallery is not, the message names gallery and video is never
    // searched.
    missingId: {
      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gallery;
      TextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the root of the bound tree is that type.
      return new PopNoteAttachmentBinding((LinearLayout) rootView, audio, cancel, gallery, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
