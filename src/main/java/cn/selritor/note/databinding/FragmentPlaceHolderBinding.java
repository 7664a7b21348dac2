/*
 * Wraps fragment_place_holder, which exposes only its ConstraintLayout root; no child views are
 * looked up. inflate builds the root and passes it to bind, which checks it and wraps it.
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

public final class FragmentPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPlaceHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceHolderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and a cast of null succeeds. This check stops a holder
    // from being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than ConstraintLayout throws ClassCastException here.
    return new FragmentPlaceHolderBinding((ConstraintLayout) rootView);
  }
}
