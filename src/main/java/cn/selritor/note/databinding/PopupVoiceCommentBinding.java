/*
 * Binds the popup_voice_comment layout, a ConstraintLayout root with eight required children:
 * close, delete, done, hint, line, play, start and time. Callers either inflate the layout, which
 * ends in bind, or call bind on a root they already hold. bind resolves the ids in that order,
 * stops at the first one missing, and otherwise builds a binding whose final fields all point into
 * the same tree.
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
import cn.selritor.note.widget.CheckableTextView;

public final class PopupVoiceCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ImageView among the eight children; the others are TextViews, plain Views or a
   * CheckableTextView.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView hint;

  /**
   * line and play are typed as plain View, so the bind lookup accepts any view class for these two
   * ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View play;

  @NonNull
  public final TextView start;

  /**
   * Typed as this app's CheckableTextView. A time view of another class throws ClassCastException
   * when the lookup result is assigned in bind.
   */
  @NonNull
  public final CheckableTextView time;

  private PopupVoiceCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView delete, @NonNull TextView done, @NonNull TextView hint, @NonNull View line,
      @NonNull View play, @NonNull TextView start, @NonNull CheckableTextView time) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
    this.done = done;
    this.hint = hint;
    this.line = line;
    this.play = play;
    this.start = start;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // addView then attaches it only when attachToParent is true, and a null parent at that point
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_voice_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in field order and each one overwrites id. With close through hint present
    // but play missing, the break leaves id set to R.id.play, so the message names play and
    // neither start nor time is searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.play;
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.time;
      CheckableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new PopupVoiceCommentBinding(
          (ConstraintLayout) rootView, close, delete, done, hint, line, play, start, time);
    }
    // getResources comes from the root view, so the name is resolved with that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
