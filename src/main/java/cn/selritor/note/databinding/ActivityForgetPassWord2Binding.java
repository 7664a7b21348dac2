/*
 * Holds typed references to the activity_forget_pass_word2 layout under a ConstraintLayout root:
 * back and submit TextViews, four AutoHintEditText inputs (phone, code, pwd, pwdSure) and a
 * TimeTextView named getCode. inflate builds the tree and passes it to bind, which looks up all
 * seven children by id before the private constructor stores them. A returned instance therefore
 * never carries an absent view. Every field is final, so the references stay fixed for the life of
 * the object.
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
import cn.selritor.note.widget.AutoHintEditText;
import cn.selritor.note.widget.TimeTextView;

public final class ActivityForgetPassWord2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final AutoHintEditText code;

  @NonNull
  public final TimeTextView getCode;

  @NonNull
  public final AutoHintEditText phone;

  @NonNull
  public final AutoHintEditText pwd;

  @NonNull
  public final AutoHintEditText pwdSure;

  @NonNull
  public final TextView submit;

  private ActivityForgetPassWord2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull AutoHintEditText code, @NonNull TimeTextView getCode,
      @NonNull AutoHintEditText phone, @NonNull AutoHintEditText pwd,
      @NonNull AutoHintEditText pwdSure, @NonNull TextView submit) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.getCode = getCode;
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
  public static ActivityForgetPassWord2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassWord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach. The explicit addView below
    // does the attaching, and calling it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_pass_word2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassWord2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in constructor-argument order, and id is updated before each one, so if back and
    // submit were both absent the error would name back.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      AutoHintEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.getCode;
      TimeTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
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

      return new ActivityForgetPassWord2Binding(
          (ConstraintLayout) rootView, back, code, getCode, phone, pwd, pwdSure, submit);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
