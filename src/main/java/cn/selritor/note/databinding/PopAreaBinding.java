/*
 * Binds the pop_area layout: three WheelView fields named province, city and area, plus the
 * TextViews tvPopupCancel and tvPopupSure, under a ConstraintLayout root. inflate loads the layout
 * and hands the root to bind. bind finds the five children by id in the order area, city,
 * province, tv_popup_cancel, tv_popup_sure. Only a complete set reaches the private constructor,
 * and the first missing id is reported in a NullPointerException. This class puts no data into the
 * wheels.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.WheelView;

public final class PopAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks area before city and province, so if several wheels are missing the message names
   * area.
   */
  @NonNull
  public final WheelView area;

  @NonNull
  public final WheelView city;

  @NonNull
  public final WheelView province;

  @NonNull
  public final TextView tvPopupCancel;

  @NonNull
  public final TextView tvPopupSure;

  private PopAreaBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView area,
      @NonNull WheelView city, @NonNull WheelView province, @NonNull TextView tvPopupCancel,
      @NonNull TextView tvPopupSure) {
    this.rootView = rootView;
    this.area = area;
    this.city = city;
    this.province = province;
    this.tvPopupCancel = tvPopupCancel;
    this.tvPopupSure = tvPopupSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so parent only shapes the root's LayoutParams. The root
   * is added with addView when attachToParent is true; a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static PopAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopAreaBinding.bind(root);
  }

  @NonNull
  public static PopAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.area;
      WheelView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.city;
      WheelView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.province;
      WheelView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.tv_popup_cancel;
      TextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_sure;
      TextView tvPopupSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSure == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new PopAreaBinding((ConstraintLayout) rootView, area, city, province, tvPopupCancel,
          tvPopupSure);
    }
    // Resolves the int id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
