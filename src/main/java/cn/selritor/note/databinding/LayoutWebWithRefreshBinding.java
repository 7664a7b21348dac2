/*
 * Inflates or wraps the layout_web_with_refresh layout and holds a LayoutTitleWithIconText, a
 * SmartRefreshLayout and a WebView under a ConstraintLayout root. inflate produces the view tree
 * and forwards it to bind. bind looks up the three children in order and returns a fully
 * populated, immutable binding, or throws NullPointerException naming the first one it cannot
 * find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleWithIconText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutWebWithRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  private LayoutWebWithRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleWithIconText layoutTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. That call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_web_with_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebWithRefreshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run layout_title, refreshLayout, webView. If refreshLayout and webView are both
    // absent, the exception names refreshLayout, because the block exits at the first null.
    missingId: {
      id = R.id.layout_title;
      // The generic lookup casts to LayoutTitleWithIconText, so a view of another class under this
      // ID throws ClassCastException instead of being reported as missing.
      LayoutTitleWithIconText layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout throws
      // ClassCastException only after all three children are found.
      return new LayoutWebWithRefreshBinding(
          (ConstraintLayout) rootView, layoutTitle, refreshLayout, webView);
    }
    // Converts the ID left in id into its resource name, e.g. "...:id/webView", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
