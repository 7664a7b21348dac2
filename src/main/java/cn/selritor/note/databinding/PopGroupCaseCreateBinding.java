/*
 * Gives typed access to pop_group_case_create through fields for one ImageView and three TextViews
 * under a ConstraintLayout root. Callers inflate through either overload or bind an existing root.
 * bind checks cancel, close, content and sure in that order and builds nothing if any one is
 * absent. Here close is a TextView while cancel is an ImageView, so the field types follow the
 * layout, not the names.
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

public final class PopGroupCaseCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sure;

  private PopGroupCaseCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView close, @NonNull TextView content, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.content = content;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupCaseCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupCaseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is applied below, so the root
    // returned by inflate stays the layout's own root.
    View root = inflater.inflate(R.layout.pop_group_case_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupCaseCreateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. If cancel and close are found but content is not,
    // the exception names R.id.content.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout.
      return new PopGroupCaseCreateBinding((ConstraintLayout) rootView, cancel, close, content,
          sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
