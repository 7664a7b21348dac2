/*
 * Gives typed access to pop_group_case_video_tip, a ConstraintLayout root with an ImageView named
 * cancel and a TextView named content. Each inflate overload builds the root and calls bind, which
 * returns an instance only once both views are found.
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

public final class PopGroupCaseVideoTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView content;

  private PopGroupCaseVideoTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull TextView content) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupCaseVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupCaseVideoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_group_case_video_tip, parent, false);
    // Attachment is done by hand after inflation and needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupCaseVideoTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, then content. id always names whichever one failed, so a missing content
    // gives a message with R.id.content.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Both locals are non-null here; the cast requires a ConstraintLayout root.
      return new PopGroupCaseVideoTipBinding((ConstraintLayout) rootView, cancel, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
