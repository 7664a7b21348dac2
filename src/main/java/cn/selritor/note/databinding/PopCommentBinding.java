/*
 * Gives typed access to eleven views of the pop_comment layout: the audio LinearLayout, the et and
 * done text views, the files and imgs lists, the scroll container and the project's
 * CheckableTextView and ItemCaseModule widgets. inflate builds the tree and calls bind. bind
 * resolves all eleven in a fixed order and builds the binding only when none is missing, so every
 * field is non-null.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.ItemCaseModule;

public final class PopCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audio;

  /**
   * Typed as plain View, so bind accepts any view class with this id, and only View methods are
   * reachable without a cast; the same holds for space and tips.
   */
  @NonNull
  public final View document;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView et;

  @NonNull
  public final RecyclerView files;

  /**
   * The widget type is enforced at bind time: a view with this id of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CheckableTextView gallery;

  @NonNull
  public final RecyclerView imgs;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final View tips;

  @NonNull
  public final ItemCaseModule video;

  private PopCommentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout audio,
      @NonNull View document, @NonNull TextView done, @NonNull TextView et,
      @NonNull RecyclerView files, @NonNull CheckableTextView gallery, @NonNull RecyclerView imgs,
      @NonNull NestedScrollView scrollView, @NonNull View space, @NonNull View tips,
      @NonNull ItemCaseModule video) {
    this.rootView = rootView;
    this.audio = audio;
    this.document = document;
    this.done = done;
    this.et = et;
    this.files = files;
    this.gallery = gallery;
    this.imgs = imgs;
    this.scrollView = scrollView;
    this.space = space;
    this.tips = tips;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // pop_comment is inflated detached, so only the flag check decides whether the root is
    // attached.
    View root = inflater.inflate(R.layout.pop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eleven lookups run in field order and stop at the first null, so with both imgs and
    // video missing the message names imgs, and only once imgs exists is video reported.
    missingId: {
      id = R.id.audio;
      LinearLayout audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.document;
      View document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et;
      TextView et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.files;
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.gallery;
      CheckableTextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.imgs;
      RecyclerView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tips;
      View tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.video;
      // video is looked up last, so any other missing view is reported before a missing video.
      ItemCaseModule video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root cast runs only after all eleven views were found, so a missing view is reported
      // before a wrong root class would be.
      return new PopCommentBinding(
          (ConstraintLayout) rootView, audio, document, done, et, files, gallery, imgs, scrollView,
          space, tips, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
