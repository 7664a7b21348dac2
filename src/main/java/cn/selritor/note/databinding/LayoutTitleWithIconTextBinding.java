/*
 * Inflates or wraps the layout_title_with_icon_text layout. It holds references to a divider view,
 * an image view, two text views and a nested ConstraintLayout under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind checks five children by ID in a fixed order before
 * constructing the binding, so an instance only exists with every field non-null. All fields are
 * final.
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

public final class LayoutTitleWithIconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as TextView, so the view with ID iv_save must be a TextView or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final TextView ivSave;

  /**
   * A child located by ID beneath the root, held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleWithIconTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView ivBack, @NonNull TextView ivSave,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleWithIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleWithIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false keeps the inflater from attaching; addView below does it instead. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_title_with_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleWithIconTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run divider_line, iv_back, iv_save, title_bar, tv_title. Whichever is first absent is
    // the one named; for example, with only title_bar missing, id equals R.id.title_bar at the
    // break.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      // This generic lookup casts to TextView. If the layout gives iv_save an ImageView, this line
      // throws ClassCastException rather than taking the missing-ID path.
      TextView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass. A different root type throws
      // ClassCastException here.
      return new LayoutTitleWithIconTextBinding(
          (ConstraintLayout) rootView, dividerLine, ivBack, ivSave, titleBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
