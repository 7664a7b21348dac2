/*
 * Binds the title bar layout of an activity: a ConstraintLayout root with a divider view, two
 * image views and two text views. Both inflate overloads feed bind, which searches for five
 * children by id and throws on the first absent one. titleBar is not searched; it is the root
 * itself, so titleBar and getRoot return the same object.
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

public final class LayoutTitleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivIconScan;

  @NonNull
  public final ImageView ivLayoutTitleBack;

  /**
   * Points at the same ConstraintLayout as rootView, not at a separate child.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView ivIconScan,
      @NonNull ImageView ivLayoutTitleBack, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivIconScan = ivIconScan;
    this.ivLayoutTitleBack = ivLayoutTitleBack;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so parent only lends layout parameters; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_title_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break keeps the first missing id. The search
    // order is divider_line, iv_icon_scan, iv_layout_title_back, tv_save, tv_title.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_icon_scan;
      ImageView ivIconScan = ViewBindings.findChildViewById(rootView, id);
      if (ivIconScan == null) {
        break missingId;
      }

      id = R.id.iv_layout_title_back;
      ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleBack == null) {
        break missingId;
      }

      // This cast takes the root instead of searching and leaves id untouched, so it cannot raise
      // the missing-view error; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleActivityBinding((ConstraintLayout) rootView, dividerLine, ivIconScan,
          ivLayoutTitleBack, titleBar, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
