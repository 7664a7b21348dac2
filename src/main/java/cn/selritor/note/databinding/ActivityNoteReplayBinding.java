/*
 * Binds the activity_note_replay layout, whose root is the app's MyConstraintLayout rather than a
 * stock ConstraintLayout, and exposes four children, including a PenView and a LayoutPlayDraw.
 * inflate delegates to bind, which looks up close, layout_play_draw, layout_title and pen_view in
 * that order. It stops at the first missing one with a NullPointerException naming it.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.surfaceview.PenView;
import cn.selritor.note.widget.LayoutPlayDraw;
import cn.selritor.note.widget.LayoutTitleActivity;
import cn.selritor.note.widget.MyConstraintLayout;

public final class ActivityNoteReplayBinding implements ViewBinding {
  /**
   * Typed as MyConstraintLayout, so getRoot returns that class, and bind's cast fails if the
   * layout's root element is of any other class.
   */
  @NonNull
  private final MyConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LayoutPlayDraw layoutPlayDraw;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final PenView penView;

  private ActivityNoteReplayBinding(@NonNull MyConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LayoutPlayDraw layoutPlayDraw, @NonNull LayoutTitleActivity layoutTitle,
      @NonNull PenView penView) {
    this.rootView = rootView;
    this.close = close;
    this.layoutPlayDraw = layoutPlayDraw;
    this.layoutTitle = layoutTitle;
    this.penView = penView;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_note_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteReplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is absent the block is left with id naming it; for
    // example, with close present and layout_play_draw missing, the message names
    // layout_play_draw.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_play_draw;
      LayoutPlayDraw layoutPlayDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayDraw == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pen_view;
      PenView penView = ViewBindings.findChildViewById(rootView, id);
      if (penView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field of the new binding is null.
      return new ActivityNoteReplayBinding((MyConstraintLayout) rootView, close, layoutPlayDraw,
          layoutTitle, penView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
