/*
 * Binds the main tab item layout to typed fields: a RelativeLayout root holding two image views, a
 * linear layout and three text views. Both inflate overloads route to bind, which looks up the six
 * children in a fixed order and throws on the first one absent. A returned binding therefore has
 * every field filled.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutMainTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView redPoint;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView viewBadge;

  /**
   * Each argument is stored as given; only bind calls this, and only after all of its lookups have
   * succeeded.
   */
  private LayoutMainTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView iv,
      @NonNull LinearLayout ll, @NonNull AppCompatTextView redPoint,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView viewBadge) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.iv = iv;
    this.ll = ll;
    this.redPoint = redPoint;
    this.textView = textView;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only shapes the layout parameters, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageView, iv, ll, redPoint, textView, viewBadge, and id is
    // overwritten before each one, so breaking out carries the failing id. If both redPoint and
    // viewBadge were missing, only redPoint would be reported.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.redPoint;
      AppCompatTextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      AppCompatTextView viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutMainTabItemBinding((RelativeLayout) rootView, imageView, iv, ll, redPoint,
          textView, viewBadge);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
