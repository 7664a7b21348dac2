/*
 * Binds the full web screen's layout, which has a single required child view, close, under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind; bind finds close
 * and wraps both, throwing if close is missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AttachView;

public final class ActivityFullWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachView close;

  /**
   * Called only by bind after close has been found.
   */
  private ActivityFullWebBinding(@NonNull ConstraintLayout rootView, @NonNull AttachView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_full_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullWebBinding bind(@NonNull View rootView) {
    // With just one view to check, no labeled block is needed; the id is used directly in both the
    // lookup and the error message.
    AttachView close = ViewBindings.findChildViewById(rootView, R.id.close);
    if (close == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.close);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityFullWebBinding((ConstraintLayout) rootView, close);
  }
}
