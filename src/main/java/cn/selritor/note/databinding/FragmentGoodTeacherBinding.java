/*
 * Exposes the views of the good teacher fragment layout as typed fields: a back image view, a
 * title text and a WebView. A fragment can inflate it with its container and attachToParent false,
 * then return getRoot. bind verifies all three IDs before building the binding.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class FragmentGoodTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutTitleWithIconBack;

  @NonNull
  public final TextView tvTitleWithIcon;

  @NonNull
  public final WebView webView;

  private FragmentGoodTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutTitleWithIconBack, @NonNull TextView tvTitleWithIcon,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivLayoutTitleWithIconBack = ivLayoutTitleWithIconBack;
    this.tvTitleWithIcon = tvTitleWithIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflater does not apply the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching is deferred to addView and happens
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_good_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three checks run in order: back icon, title text, web view. For example, a layout without
    // the web view fails with id equal to R.id.webView after the first two succeed.
    missingId: {
      id = R.id.iv_layout_title_with_icon_back;
      ImageView ivLayoutTitleWithIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleWithIconBack == null) {
        break missingId;
      }

      id = R.id.tv_title_with_icon;
      TextView tvTitleWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWithIcon == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentGoodTeacherBinding(
          (ConstraintLayout) rootView, ivLayoutTitleWithIconBack, tvTitleWithIcon, webView);
    }
    // The resource name lookup gives the exception message a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
