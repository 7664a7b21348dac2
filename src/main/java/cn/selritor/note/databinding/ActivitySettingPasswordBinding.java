/*
 * Binds the views of the activity_setting_password layout to typed, final fields, so callers reach
 * them without looking them up again. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up eleven required child views by id in a fixed order and passes them
 * to the private constructor, with the root cast to ConstraintLayout. If any view is absent, bind
 * stops at the first one and throws a NullPointerException naming that id, so a returned binding
 * has every field set.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;
import cn.selritor.note.widget.TimeTextView;

/**
 * Every field is final and set once in the constructor, so the views a binding refers to stay the
 * same for its whole lifetime.
 */
public final class ActivitySettingPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is ConstraintLayout because bind casts the root view to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSettingPasswordConfirm;

  @NonNull
  public final EditText etSettingPasswordInputPassword;

  @NonNull
  public final ImageView ivSettingPasswordConfirm;

  @NonNull
  public final ImageView ivSettingPasswordInputPassword;

  @NonNull
  public final ImageView ivSettingPasswordPhone;

  @NonNull
  public final ImageView ivSettingVerificationCode;

  @NonNull
  public final LayoutTitleActivity layoutTitleSettingPassword;

  @NonNull
  public final TextView tvSettingPasswordPhone;

  /**
   * Declared as Button, so callers can use Button methods on it without a cast.
   */
  @NonNull
  public final Button tvSettingPasswordSubmit;

  @NonNull
  public final TimeTextView tvSettingTime;

  /**
   * Declared as EditText, so its text can be read and changed like the two password fields.
   */
  @NonNull
  public final EditText tvSettingVerificationCode;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked against null.
   */
  private ActivitySettingPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSettingPasswordConfirm, @NonNull EditText etSettingPasswordInputPassword,
      @NonNull ImageView ivSettingPasswordConfirm,
      @NonNull ImageView ivSettingPasswordInputPassword, @NonNull ImageView ivSettingPasswordPhone,
      @NonNull ImageView ivSettingVerificationCode,
      @NonNull LayoutTitleActivity layoutTitleSettingPassword,
      @NonNull TextView tvSettingPasswordPhone, @NonNull Button tvSettingPasswordSubmit,
      @NonNull TimeTextView tvSettingTime, @NonNull EditText tvSettingVerificationCode) {
    this.rootView = rootView;
    this.etSettingPasswordConfirm = etSettingPasswordConfirm;
    this.etSettingPasswordInputPassword = etSettingPasswordInputPassword;
    this.ivSettingPasswordConfirm = ivSettingPasswordConfirm;
    this.ivSettingPasswordInputPassword = ivSettingPasswordInputPassword;
    this.ivSettingPasswordPhone = ivSettingPasswordPhone;
    this.ivSettingVerificationCode = ivSettingVerificationCode;
    this.layoutTitleSettingPassword = layoutTitleSettingPassword;
    this.tvSettingPasswordPhone = tvSettingPasswordPhone;
    this.tvSettingPasswordSubmit = tvSettingPasswordSubmit;
    this.tvSettingTime = tvSettingTime;
    this.tvSettingVerificationCode = tvSettingVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root is returned detached and gets no LayoutParams from
   * its own layout attributes.
   */
  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built for that parent, while false keeps
    // the inflater from attaching it; attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_setting_password, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label and the String local further down both use the name missingId without clashing,
    // because Java keeps labels in a separate namespace.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // reported.
      id = R.id.et_setting_password_confirm;
      // If a view exists under the id but is of another class, this assignment fails with a
      // ClassCastException rather than the missing-view message.
      EditText etSettingPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etSettingPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_setting_password_input_password;
      EditText etSettingPasswordInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSettingPasswordInputPassword == null) {
        break missingId;
      }

      id = R.id.iv_setting_password_confirm;
      ImageView ivSettingPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_setting_password_input_password;
      ImageView ivSettingPasswordInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingPasswordInputPassword == null) {
        break missingId;
      }

      id = R.id.iv_setting_password_phone;
      ImageView ivSettingPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingPasswordPhone == null) {
        break missingId;
      }

      id = R.id.iv_setting_verification_code;
      ImageView ivSettingVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingVerificationCode == null) {
        break missingId;
      }

      id = R.id.layout_title_setting_password;
      LayoutTitleActivity layoutTitleSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSettingPassword == null) {
        break missingId;
      }

      id = R.id.tv_setting_password_phone;
      TextView tvSettingPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPasswordPhone == null) {
        break missingId;
      }

      id = R.id.tv_setting_password_submit;
      Button tvSettingPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.tv_setting_time;
      TimeTextView tvSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTime == null) {
        break missingId;
      }

      id = R.id.tv_setting_verification_code;
      EditText tvSettingVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingVerificationCode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivitySettingPasswordBinding((ConstraintLayout) rootView,
          etSettingPasswordConfirm, etSettingPasswordInputPassword, ivSettingPasswordConfirm,
          ivSettingPasswordInputPassword, ivSettingPasswordPhone, ivSettingVerificationCode,
          layoutTitleSettingPassword, tvSettingPasswordPhone, tvSettingPasswordSubmit, tvSettingTime,
          tvSettingVerificationCode);
    }
    // Turns the int id into its full resource name in package:type/entry form, so a missing
    // tv_setting_time is reported by a name ending in id/tv_setting_time rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
