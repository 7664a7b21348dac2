/*
 * Holds typed references to the five children of the activity_pwd_reset_success layout under a
 * ConstraintLayout root. inflate turns the layout into views and calls bind. bind confirms each id
 * in turn, building the binding only when all five are present and otherwise throwing for the
 * first absent one.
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
import cn.selritor.note.widget.CheckableTextView;

/**
 * Created only by bind, directly or through inflate.
 */
public final class ActivityPwdResetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as CheckableTextView, so the view with this id must be that type for the lookup's
   * result to be assigned.
   */
  @NonNull
  public final CheckableTextView hint;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final TextView success;

  /**
   * Saves views that bind has found; it performs no checks itself.
   */
  private ActivityPwdResetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull CheckableTextView hint, @NonNull ImageView iv,
      @NonNull ImageView reset, @NonNull TextView success) {
    this.rootView = rootView;
    this.back = back;
    this.hint = hint;
    this.iv = iv;
    this.reset = reset;
    this.success = success;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind; attaching is handled on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_pwd_reset_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdResetSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks go back, hint, iv, reset, success; breaking out at the first null leaves its id
    // for the message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hint;
      CheckableTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityPwdResetSuccessBinding((ConstraintLayout) rootView, back, hint, iv, reset,
          success);
    }
    // Maps id to its resource name; with reset missing, success is not checked and the message
    // names reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
