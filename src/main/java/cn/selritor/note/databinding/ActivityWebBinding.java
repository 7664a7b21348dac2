/*
 * Binds the activity_web layout, exposing only its title bar, found under layout_title_web, beside
 * the ConstraintLayout root. inflate builds the tree and passes the root to bind, which fails with
 * the missing id's name if that view is absent.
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
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitleWeb;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitleWeb) {
    this.rootView = rootView;
    this.layoutTitleWeb = layoutTitleWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. addView attaches when the flag is set,
    // and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.layout_title_web;
      LayoutTitle layoutTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWeb == null) {
        break missingId;
      }

      // With a single lookup, reaching this return means the title bar exists. The cast still
      // requires a ConstraintLayout root.
      return new ActivityWebBinding((ConstraintLayout) rootView, layoutTitleWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
