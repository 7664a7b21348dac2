/*
 * Wraps an inflated activity_study_more_online_study layout and keeps direct references to
 * nineteen of its child views plus the root, so callers avoid repeated findViewById calls. Either
 * inflate overload creates the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when every lookup succeeds.
 * A layout lacking any of the ids makes bind throw instead of returning a partly filled object, so
 * callers can use every field without null checks. The references are final, and getRoot returns
 * the LinearLayout that bind received.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.cc.CCRenderCoverVideoPlayer;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.FixedCard;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStudyMoreOnlineStudyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up by id, so the layout's top-level element
   * must be a LinearLayout or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FixedCard cc;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CheckableTextView describe;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView hour;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final ConstraintLayout normal;

  @NonNull
  public final TextView now;

  @NonNull
  public final CCRenderCoverVideoPlayer player;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView teacherDescribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final WebView webView;

  /**
   * Private so instances come only from bind, which passes a non-null view for every argument,
   * each found under the same root.
   */
  private ActivityStudyMoreOnlineStudyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FixedCard cc, @NonNull TextView comment,
      @NonNull CoordinatorLayout coordinator, @NonNull CheckableTextView describe,
      @NonNull TextView duration, @NonNull RecyclerView fileList, @NonNull TextView hour,
      @NonNull LayoutTitle layoutTitle, @NonNull ConstraintLayout normal, @NonNull TextView now,
      @NonNull CCRenderCoverVideoPlayer player, @NonNull TextView progress,
      @NonNull TabLayout tabLayout, @NonNull TextView teacher, @NonNull TextView teacherDescribe,
      @NonNull TextView title, @NonNull RecyclerView videoList, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cc = cc;
    this.comment = comment;
    this.coordinator = coordinator;
    this.describe = describe;
    this.duration = duration;
    this.fileList = fileList;
    this.hour = hour;
    this.layoutTitle = layoutTitle;
    this.normal = normal;
    this.now = now;
    this.player = player;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.teacher = teacher;
    this.teacherDescribe = teacherDescribe;
    this.title = title;
    this.videoList = videoList;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyMoreOnlineStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the view will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMoreOnlineStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; parent is still passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_study_more_online_study, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMoreOnlineStudyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a failed
    // lookup it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below; the block never ends
    // normally because its last statement returns.
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first one checked here
      // is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cc;
      FixedCard cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.describe;
      CheckableTextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.normal;
      ConstraintLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.player;
      CCRenderCoverVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacherDescribe;
      TextView teacherDescribe = ViewBindings.findChildViewById(rootView, id);
      if (teacherDescribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views.
      return new ActivityStudyMoreOnlineStudyBinding((LinearLayout) rootView, appbar, cc, comment,
          coordinator, describe, duration, fileList, hour, layoutTitle, normal, now, player,
          progress, tabLayout, teacher, teacherDescribe, title, videoList, webView);
    }
    // Converts the numeric id into its full resource name so the message names the view, for
    // example webView, instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind, and the message
    // tells which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
