/*
 * Gives typed access to the thirteen required views of the activity_login2 layout, under a
 * ConstraintLayout root. Either inflate overload produces the tree and passes it to bind. bind
 * walks the ids in field order, stops at the first one with no matching descendant, and throws
 * with its resource name. Only a complete set of views reaches the private constructor, so callers
 * never see a partially filled binding.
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

public final class ActivityLogin2Binding implements ViewBinding {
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
   * modeCode and modePwd are ConstraintLayout Group helpers. Since they are views with ids, bind
   * finds and null-checks them like the visible children.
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
   * Private, so instances exist only through bind, with all thirteen references already non-null.
   */
  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView, @NonNull AutoHintEditText code,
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
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The optional addView below does it instead, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that, after any break, id identifies the first view
    // found missing. For example, if pwd were absent, the error would name the pwd entry, not
    // welcome.
    missingId: {
      id = R.id.code;
      // The lookup result is cast to AutoHintEditText on assignment. A view of another class under
      // this id fails with ClassCastException rather than the null check.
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
      // Found among the root's descendants in the same way as the other views.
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

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new ActivityLogin2Binding((ConstraintLayout) rootView, code, forgetPwd, getCode, iv,
          iv2, login, mode, modeCode, modePwd, phone, protocol, pwd, welcome);
    }
    // Maps the failing numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
