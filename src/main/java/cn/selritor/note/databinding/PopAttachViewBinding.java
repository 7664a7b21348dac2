/*
 * Binds pop_attach_view, a layout whose root is itself a TextView, so the binding holds no child
 * fields and getRoot returns that TextView.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;

public final class PopAttachViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PopAttachViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopAttachViewBinding.bind(root);
  }

  /**
   * There are no ids to look up: bind only checks rootView for null and casts it, so a root that
   * is not a TextView throws ClassCastException.
   */
  @NonNull
  public static PopAttachViewBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopAttachViewBinding((TextView) rootView);
  }
}
