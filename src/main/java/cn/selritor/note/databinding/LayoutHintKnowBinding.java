/*
 * Binds the hint layout, a RelativeLayout holding two ImageViews. inflate creates the view tree
 * and passes its root to bind, which needs both images under the root before it builds the
 * binding. If the first lookup fails, the second is not tried.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutHintKnowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hintImg;

  /**
   * Typed as ImageView, so only ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView tvKnow;

  private LayoutHintKnowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hintImg,
      @NonNull ImageView tvKnow) {
    this.rootView = rootView;
    this.hintImg = hintImg;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHintKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHintKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the RelativeLayout root itself; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_hint_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHintKnowBinding bind(@NonNull View rootView) {
    // After a break, id names the lookup that failed, either R.id.hint_img or R.id.tv_know.
    int id;
    missingId: {
      id = R.id.hint_img;
      ImageView hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.tv_know;
      ImageView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout; any other type throws ClassCastException.
      return new LayoutHintKnowBinding((RelativeLayout) rootView, hintImg, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
