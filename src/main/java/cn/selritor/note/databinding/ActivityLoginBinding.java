/*
 * Holds typed references to the views of the activity_login layout, so each view is looked up once
 * and not on every use. Callers either use an inflate overload, which inflates the layout and
 * passes the root to bind, or pass an already inflated root straight to bind. bind resolves all
 * thirteen child views in a fixed order and builds the object only when every one is found, so
 * each public field is non-null afterwards. The root must be a ConstraintLayout, because bind
 * casts it without checking.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AutoHintEditText;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.TimeTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is the concrete
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoHintEditText code;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TimeTextView getCode;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView login;

  @NonNull
  public final CheckableTextView mode;

  /**
   * modeCode and modePwd are ConstraintLayout Groups; changing a Group's visibility applies to
   * every view it references, so each can show or hide a whole set of views at once.
   */
  @NonNull
  public final Group modeCode;

  @NonNull
  public final Group modePwd;

  @NonNull
  public final AutoHintEditText phone;

  @NonNull
  public final CheckableTextView protocol;

  @NonNull
  public final AutoHintEditText pwd;

  @NonNull
  public final ImageView welcome;

  /**
   * Private so that bind is the only way to build an instance, which ensures each argument was
   * found before it is stored.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AutoHintEditText code,
      @NonNull TextView forgetPwd, @NonNull TimeTextView getCode, @NonNull ImageView iv,
      @NonNull ImageView iv2, @NonNull TextView login, @NonNull CheckableTextView mode,
      @NonNull Group modeCode, @NonNull Group modePwd, @NonNull AutoHintEditText phone,
      @NonNull CheckableTextView protocol, @NonNull AutoHintEditText pwd,
      @NonNull ImageView welcome) {
    this.rootView = rootView;
    this.code = code;
    this.forgetPwd = forgetPwd;
    this.getCode = getCode;
    this.iv = iv;
    this.iv2 = iv2;
    this.login = login;
    this.mode = mode;
    this.modeCode = modeCode;
    this.modePwd = modePwd;
    this.phone = phone;
    this.protocol = protocol;
    this.pwd = pwd;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // while leaving attachment to the explicit addView below; attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the identifier of the view that was not found.
    int id;
    // Breaking out of this labeled block is the only failure path, and reaching the return inside
    // it is the only success path; for example, if code and forgetPwd are found but getCode is
    // not, id equals R.id.getCode when control leaves the block.
    missingId: {
      id = R.id.code;
      AutoHintEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.forgetPwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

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

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mode;
      CheckableTextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modeCode;
      Group modeCode = ViewBindings.findChildViewById(rootView, id);
      if (modeCode == null) {
        break missingId;
      }

      id = R.id.modePwd;
      Group modePwd = ViewBindings.findChildViewById(rootView, id);
      if (modePwd == null) {
        break missingId;
      }

      id = R.id.phone;
      AutoHintEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.protocol;
      CheckableTextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.pwd;
      AutoHintEditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.welcome;
      ImageView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with a
      // ClassCastException even after all children are found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, code, forgetPwd, getCode, iv,
          iv2, login, mode, modeCode, modePwd, phone, protocol, pwd, welcome);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
