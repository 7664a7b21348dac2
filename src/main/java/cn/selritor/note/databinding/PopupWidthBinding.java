/*
 * Wraps the popup_width layout: a LinearLayout root with five SelectorImageView children from the
 * app's widget package, bound as ivWidth1 to ivWidth5 in numeric order. inflate builds the tree
 * and passes it to bind, which resolves each child by id and constructs the binding only once all
 * five are found; the first one missing is reported in a NullPointerException.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.SelectorImageView;

public final class PopupWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five fields must be a SelectorImageView in the layout; a view of another type
   * under its id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final SelectorImageView ivWidth1;

  @NonNull
  public final SelectorImageView ivWidth2;

  @NonNull
  public final SelectorImageView ivWidth3;

  @NonNull
  public final SelectorImageView ivWidth4;

  @NonNull
  public final SelectorImageView ivWidth5;

  private PopupWidthBinding(@NonNull LinearLayout rootView, @NonNull SelectorImageView ivWidth1,
      @NonNull SelectorImageView ivWidth2, @NonNull SelectorImageView ivWidth3,
      @NonNull SelectorImageView ivWidth4, @NonNull SelectorImageView ivWidth5) {
    this.rootView = rootView;
    this.ivWidth1 = ivWidth1;
    this.ivWidth2 = ivWidth2;
    this.ivWidth3 = ivWidth3;
    this.ivWidth4 = ivWidth4;
    this.ivWidth5 = ivWidth5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWidthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from iv_width_1 to iv_width_5; if iv_width_3 were absent, the first two would
    // succeed and the message would name the resource of R.id.iv_width_3.
    missingId: {
      id = R.id.iv_width_1;
      SelectorImageView ivWidth1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth1 == null) {
        break missingId;
      }

      id = R.id.iv_width_2;
      SelectorImageView ivWidth2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth2 == null) {
        break missingId;
      }

      id = R.id.iv_width_3;
      SelectorImageView ivWidth3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth3 == null) {
        break missingId;
      }

      id = R.id.iv_width_4;
      SelectorImageView ivWidth4 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth4 == null) {
        break missingId;
      }

      id = R.id.iv_width_5;
      SelectorImageView ivWidth5 = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth5 == null) {
        break missingId;
      }

      return new PopupWidthBinding((LinearLayout) rootView, ivWidth1, ivWidth2, ivWidth3, ivWidth4,
          ivWidth5);
    }
    // Only a break reaches here; the resource name makes the message readable instead of showing a
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
