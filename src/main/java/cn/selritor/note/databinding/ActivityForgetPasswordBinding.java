/*
 * Binds the forgotten-password screen's layout to nine typed child views plus its ConstraintLayout
 * root. Callers obtain an instance through either inflate overload, which inflates the layout and
 * delegates to bind, or call bind on an existing root. bind looks up each child by id in a fixed
 * order and stops at the first one missing, throwing with that id's resource name. The resulting
 * object is immutable: every public field is final and assigned once in the private constructor.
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
import cn.selritor.note.widget.AutoHintEditText;
import cn.selritor.note.widget.TimeTextView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields all point to views found beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AutoHintEditText code;

  @NonNull
  public final ImageView forget;

  @NonNull
  public final TimeTextView getCode;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final AutoHintEditText phone;

  @NonNull
  public final AutoHintEditText pwd;

  @NonNull
  public final AutoHintEditText pwdSure;

  @NonNull
  public final TextView submit;

  /**
   * Reachable only from bind, so all nine child references are known to be non-null views.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull AutoHintEditText code, @NonNull ImageView forget, @NonNull TimeTextView getCode,
      @NonNull ImageView iv, @NonNull AutoHintEditText phone, @NonNull AutoHintEditText pwd,
      @NonNull AutoHintEditText pwdSure, @NonNull TextView submit) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.forget = forget;
    this.getCode = getCode;
    this.iv = iv;
    this.phone = phone;
    this.pwd = pwd;
    this.pwdSure = pwdSure;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted id, which is the missing one whenever control leaves the
    // block by break.
    int id;
    missingId: {
      // Nine lookups follow in this order; when several views are absent, only the first missing
      // one in the order is named in the error.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      AutoHintEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.forget;
      ImageView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      // This id keeps its camel-case resource name as written in the layout.
      id = R.id.getCode;
      TimeTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.phone;
      AutoHintEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pwd;
      AutoHintEditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwdSure;
      AutoHintEditText pwdSure = ViewBindings.findChildViewById(rootView, id);
      if (pwdSure == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, back, code, forget,
          getCode, iv, phone, pwd, pwdSure, submit);
    }
    // Only reached after a break; the resource name, for example cn.selritor.note:id/pwdSure,
    // makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
