/*
 * Wraps the live_custom_control_view layout so callers get its nine child views as typed fields
 * instead of looking each one up by id. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds every child, and the private constructor means bind is the only place
 * an instance is made. So every field of a finished binding holds a non-null view. A layout that
 * lacks any of these ids fails at once in bind, with a NullPointerException that names the id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import moe.codeest.enviews.ENDownloadView;

public final class LiveCustomControlViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout hint;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final RelativeLayout layoutSwitch;

  /**
   * The layout must declare a third-party ENDownloadView under the loading id; any other class
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final LinearLayout  viewTop;

  /**
   * Private, so an instance exists only after bind has found all nine views.
   */
  private LiveCustomControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullscreen, @NonNull LinearLayout hint, @NonNull ImageView hintImg,
      @NonNull TextView hintText, @NonNull RelativeLayout layoutClose,
      @NonNull RelativeLayout layoutSwitch, @NonNull ENDownloadView loading,
      @NonNull FrameLayout surfaceContainer, @NonNull LinearLayout  viewTop) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.hint = hint;
    this.hintImg = hintImg;
    this.hintText = hintText;
    this.layoutClose = layoutClose;
    this.layoutSwitch = layoutSwitch;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, typed as RelativeLayout, which is narrower than the
    // View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static LiveCustomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCustomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater work out layout params, and false stops it from attaching the
    // view here; attaching is done just below so the root is added exactly once.
    View root = inflater.inflate(R.layout.live_custom_control_view, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCustomControlViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the missing view; if
    // both hint and loading are absent, the message names hint because it is checked first.
    missingId: {
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.hint;
      LinearLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_img;
      ImageView hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      RelativeLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout  viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the view passed to bind to
      // be a RelativeLayout.
      return new LiveCustomControlViewBinding((RelativeLayout) rootView, fullscreen, hint, hintImg,
          hintText, layoutClose, layoutSwitch, loading, surfaceContainer, viewTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
