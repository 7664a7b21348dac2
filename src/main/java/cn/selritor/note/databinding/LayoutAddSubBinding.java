/*
 * Wraps an inflated layout_add_sub layout, a LinearLayout root with an input field and minus and
 * plus icons beneath it, and exposes the three as typed fields. Inflating goes through inflate and
 * then bind. bind looks up et_input, ic_minus and ic_plus in that order, and the first that
 * returns null ends the search with an exception naming it.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutAddSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView icMinus;

  @NonNull
  public final AppCompatImageView icPlus;

  /**
   * Private, so bind is the only way to build one, and it calls this only once all three lookups
   * have succeeded.
   */
  private LayoutAddSubBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etInput,
      @NonNull AppCompatImageView icMinus, @NonNull AppCompatImageView icPlus) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.icMinus = icMinus;
    this.icPlus = icPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater; a true flag with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_add_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ic_minus;
      AppCompatImageView icMinus = ViewBindings.findChildViewById(rootView, id);
      if (icMinus == null) {
        break missingId;
      }

      id = R.id.ic_plus;
      AppCompatImageView icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found.
      return new LayoutAddSubBinding((LinearLayout) rootView, etInput, icMinus, icPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
