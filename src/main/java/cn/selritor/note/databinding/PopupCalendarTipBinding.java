/*
 * Holds typed references to the views of the popup_calendar_tip layout: two images and four text
 * labels, so callers can reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind checks every required child. It either returns a fully populated instance
 * or throws, so a returned object never holds a null field.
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

public final class PopupCalendarTipBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopupCalendarTip;

  @NonNull
  public final TextView tvPopupCalendarTipCancel;

  @NonNull
  public final TextView tvPopupCalendarTipLook;

  @NonNull
  public final TextView tvPopupCalendarTipTime;

  @NonNull
  public final TextView tvPopupCalendarTipTitle;

  @NonNull
  public final ImageView writeContent;

  /**
   * Private, so instances come only from bind after every view has been found and checked.
   */
  private PopupCalendarTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopupCalendarTip, @NonNull TextView tvPopupCalendarTipCancel,
      @NonNull TextView tvPopupCalendarTipLook, @NonNull TextView tvPopupCalendarTipTime,
      @NonNull TextView tvPopupCalendarTipTitle, @NonNull ImageView writeContent) {
    this.rootView = rootView;
    this.ivPopupCalendarTip = ivPopupCalendarTip;
    this.tvPopupCalendarTipCancel = tvPopupCalendarTipCancel;
    this.tvPopupCalendarTipLook = tvPopupCalendarTipLook;
    this.tvPopupCalendarTipTime = tvPopupCalendarTipTime;
    this.tvPopupCalendarTipTitle = tvPopupCalendarTipTitle;
    this.writeContent = writeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCalendarTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCalendarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets matching layout params, and attaching
    // is always left to the next step. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.popup_calendar_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCalendarTipBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup stores its ID in id before searching, so a break leaves id naming
    // the first view not found. Lookups run in field order, so if both look and write_content are
    // absent, only look is reported.
    missingId: {
      id = R.id.iv_popup_calendar_tip;
      ImageView ivPopupCalendarTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupCalendarTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_cancel;
      TextView tvPopupCalendarTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_look;
      TextView tvPopupCalendarTipLook = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipLook == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_time;
      TextView tvPopupCalendarTipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipTime == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_title;
      TextView tvPopupCalendarTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipTitle == null) {
        break missingId;
      }

      id = R.id.write_content;
      ImageView writeContent = ViewBindings.findChildViewById(rootView, id);
      if (writeContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopupCalendarTipBinding((ConstraintLayout) rootView, ivPopupCalendarTip,
          tvPopupCalendarTipCancel, tvPopupCalendarTipLook, tvPopupCalendarTipTime,
          tvPopupCalendarTipTitle, writeContent);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
