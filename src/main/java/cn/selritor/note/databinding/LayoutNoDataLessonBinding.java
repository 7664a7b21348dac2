/*
 * Wraps a layout whose root is a ConstraintLayout and whose child views are not referenced, so the
 * binding carries only the root. Both inflate overloads build the view from the layout resource
 * and hand it to bind, which checks for null and casts.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;

public final class LayoutNoDataLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNoDataLessonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataLessonBinding bind(@NonNull View rootView) {
    // Rejects a null root even though the parameter is marked @NonNull; the exception message is
    // just the parameter name. No child ids are checked because the class keeps none.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoDataLessonBinding((ConstraintLayout) rootView);
  }
}
