/*
 * Binds the activity_module_activation layout, whose root is a LinearLayout, to fields for an
 * AutoHintEditText code input, a title and a submit text. inflate creates the views and passes the
 * root to bind, which fills the fields in one constructor call.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;
import cn.selritor.note.widget.AutoHintEditText;
import cn.selritor.note.widget.LayoutTitle;

/**
 * Holds the root of R.layout.activity_module_activation and its three children.
 */
public final class ActivityModuleActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHintEditText code;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView submit;

  private ActivityModuleActivationBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHintEditText code, @NonNull LayoutTitle layoutTitle, @NonNull TextView submit) {
    this.rootView = rootView;
    this.code = code;
    this.layoutTitle = layoutTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_module_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleActivationBinding bind(@NonNull View rootView) {
    // Looks the three children up with findViewById and passes the results straight to the
    // constructor; this method raises no missing-view exception. The cast requires the root to be
    // a LinearLayout.
    return new ActivityModuleActivationBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.code), rootView.findViewById(R.id.layout_title),
        rootView.findViewById(R.id.submit));
  }
}
