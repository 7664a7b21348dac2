/*
 * Binds the slide-guide popup layout, which exposes no child views, so the binding only holds and
 * returns its LinearLayout root; inflate loads the layout and passes the root to bind.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;

public final class PopSlideGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopSlideGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSlideGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSlideGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_slide_guide, parent, false);
    // Adding here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSlideGuideBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is on the root itself; a null root throws with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopSlideGuideBinding((LinearLayout) rootView);
  }
}
