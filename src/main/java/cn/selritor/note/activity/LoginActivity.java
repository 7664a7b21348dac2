/*
 * Signs a user in by phone number with either a password or an SMS verification code, then loads
 * the profile and opens the home screen. Clicks go through onClick to onClickLogin or
 * onClickGetVerificationCode, which validate the fields and call LoginPresenter. The presenter
 * answers through the LoginView callbacks. A successful login saves the token and then asks for
 * user info, and userInfo saves the profile and school before routing home. codeReqNo links the
 * code request to the code login: a successful code request sets it, and it is cleared before each
 * new request.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;
import cn.selritor.note.R;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLoginBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.presenter.LoginPresenter;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.RouteUtil;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LoginView;
import cn.selritor.note.widget.AutoHintEditText;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding>
        implements LoginView {

    /**
     * Request number returned with the last verification code. Code login refuses to proceed while
     * it is empty, and it is reset to null whenever a new code is requested.
     */
    private String codeReqNo;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes
     * activities above an existing LoginActivity in the task.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Click events for these five views arrive in onClick below. The three input fields share
        // one text listener, so the login button state is recomputed after any edit.
        getOnClicksViewList(mBinding.protocol, mBinding.login, mBinding.mode,
                mBinding.getCode, mBinding.forgetPwd);
        mBinding.phone.setOnTextChangeListener(listener);
        mBinding.pwd.setOnTextChangeListener(listener);
        mBinding.code.setOnTextChangeListener(listener);
    }

    /**
     * Marks the login button selected only when a phone is entered and the field for the current
     * mode has text: the password when mode is checked, otherwise the code. For example, phone
     * filled, mode checked and password empty gives false. This only styles the button;
     * onClickLogin still validates on its own.
     */
    private final AutoHintEditText.OnTextChangeListener listener = () -> {
        mBinding.login.setSelected(
                !TextUtils.isEmpty(mBinding.phone.getText())
                        && (mBinding.mode.isChecked()
                        ? !TextUtils.isEmpty(mBinding.pwd.getText())
                        : !TextUtils.isEmpty(mBinding.code.getText()))
        );
    };

    @Override
    public void loginSuccess(String token) {
        // User info is requested only from saveToken's callback, so the profile call starts after
        // the token has been stored.
        UserManager.saveToken(token, s -> mPresenter.userInfo());
    }

    @Override
    public void userInfo(LoginUserBean bean) {
        EventTrack.signIn(bean.getData().getPhone());
        JPushInterface.setAlias(this, 0, bean.getData().getId());// 推送绑定
        UserManager.saveUserInfo(bean.getData());
        // Loading stays visible and the screen stays open until the school data is saved. Only
        // then does the callback hide loading, go home and finish this activity.
        UserManager.saveSchool(bean.getData().getLatestLoginOrgId(),
                bean.getData().getSchoolLists(), s -> {
                    hideLoading();
                    RouteUtil.toHome(mActivity);
                    finish();
                });
    }

    @Override
    public void error(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        hideLoading();
    }

    @Override
    public void loginFailure(String code, String errorMessage) {
        hideLoading();
        // Server codes 4001 and 4003 are shown on the phone field, 4002 on the password field and
        // 4004 on the code field. Any other code only produces a toast.
        switch (code) {
            case "4001":
            case "4003":
                mBinding.phone.showError(errorMessage);
                break;
            case "4002":
                mBinding.pwd.showError(errorMessage);
                break;
            case "4004":
                mBinding.code.showError(errorMessage);
                break;
            default:
                ToastUtil.showToast(errorMessage);
                break;
        }
    }

    @Override
    public void getVerificationCodeSuccess(String codeReqNo) {
        // Stores the request number that code login needs, then starts the getCode widget, which
        // onDestroy stops again.
        this.codeReqNo = codeReqNo;
        hideLoading();
        mBinding.getCode.onStart();
    }

    @Override
    public void getVerificationCodeFailure(String code, String errorMessage) {
        // Only the phone-related codes map to a field here, so a failed code request never marks
        // the code field. Loading is hidden on every branch.
        switch (code) {
            case "4001":
            case "4003":
                mBinding.phone.showError(errorMessage);
                break;
            default:
                ToastUtil.showToast(errorMessage);
                break;
        }
        hideLoading();
    }

    @Override
    public void resetPwdSuccess() {

    }

    @Override
    public void resetPwdFailure(String code, String errorMessage) {

    }

    @Override
    public void setListener() {
        super.setListener();
        String text = getString(R.string.user_protocol_tip2);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the protocol
        // ranges would be drawn but would not respond.
        mBinding.protocol.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.protocol.setText(addClickablePart("" + text), TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns the tip text with two tappable ranges: characters 6 to 13 open the user protocol
     * page and 14 to 21 open the privacy protocol page, both in WebActivity. The offsets are
     * fixed, so the string resource must be at least 22 characters long or setSpan throws, and any
     * change to the wording must keep these ranges aligned.
     */
    private SpannableStringBuilder addClickablePart(String tip) {
        SpannableString ss = new SpannableString("");
        SpannableStringBuilder style = new SpannableStringBuilder(ss);
        style.append(tip);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(
                        ContextCompat.getColor(LoginActivity.this, R.color.transparent));
                WebActivity.startActivity(mContext, GlobalUrl.API_USER_PROTOCOL,
                        getString(R.string.user_protocol));
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in the color_3388ff resource with no underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_3388ff));
                ds.setUnderlineText(false);
            }
        }, 6, 14, 0);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(
                        ContextCompat.getColor(LoginActivity.this, R.color.transparent));
                WebActivity.startActivity(mContext, GlobalUrl.API_PRIVACY_PROTOCOL,
                        getString(R.string.privacy_protocol));
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_3388ff));
                ds.setUnderlineText(false);
            }
        }, 14, 22, 0);
        return style;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.protocol:
                // The protocol view's checked state is toggled here by hand, and onClickLogin
                // reads it to require agreement.
                mBinding.protocol.setChecked(!mBinding.protocol.isChecked());
                break;
            case R.id.login:
                onClickLogin();
                break;
            case R.id.mode:
                // Mode checked means password login: modePwd is shown and modeCode hidden. The
                // text listener and onClickLogin choose the password field on the same flag.
                mBinding.mode.setChecked(!mBinding.mode.isChecked());
                mBinding.modeCode.setVisibility(
                        mBinding.mode.isChecked() ? View.GONE : View.VISIBLE);
                mBinding.modePwd.setVisibility(
                        mBinding.mode.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.getCode:
                onClickGetVerificationCode();
                break;
            case R.id.forgetPwd:
                ForgetPassWordActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Validation runs in stages. First, format checks on the phone and the active field all run,
     * so every problem is shown at once; an invalid phone and a 5-character code both get errors.
     * Next, the protocol must be agreed. Last, errors the fields still report block the request.
     */
    private void onClickLogin() {
        final String phone = mBinding.phone.getText();
        final String code = mBinding.code.getText();
        final String pwd = mBinding.pwd.getText();
        boolean hasError = false;
        if (TextUtils.isEmpty(phone)) {
            mBinding.phone.showError(getString(R.string.input_phone_number));
            hasError = true;
        } else if (!StringUtil.isPhone(phone)) {
            mBinding.phone.showError(getString(R.string.input_right_phone_number));
            hasError = true;
        }
        if (mBinding.mode.isChecked()) {
            if (TextUtils.isEmpty(pwd)) {
                mBinding.pwd.showError(getString(R.string.input_pwd));
                hasError = true;
            } else if (pwd.length() < 6) {
                mBinding.pwd.showError(getString(R.string.input_pwd_with_length));
                hasError = true;
            }
        } else {
            if (TextUtils.isEmpty(code)) {
                mBinding.code.showError(getString(R.string.input_verification_code));
                hasError = true;
            } else if (code.length() != 6) {
                mBinding.code.showError(getString(R.string.input_right_verification_code));
                hasError = true;
            }
        }
        if (hasError) {
            return;
        }

        // Agreement is checked only after the format checks pass, so the user sees field errors
        // before the protocol toast.
        if (!mBinding.protocol.isChecked()) {
            ToastUtil.showToast(getString(R.string.agree_user_protocol));
            return;
        }
        // A field that still reports hasError blocks login even though its text passed the checks
        // above; showError() displays that error again.
        if (mBinding.phone.hasError()) {
            mBinding.phone.showError();
            hasError = true;
        }
        if (mBinding.mode.isChecked()) {
            if (mBinding.pwd.hasError()) {
                mBinding.pwd.showError();
                hasError = true;
            }
            if (hasError) {
                return;
            }
            mPresenter.login(phone, pwd);
        } else {
            if (mBinding.code.hasError()) {
                mBinding.code.showError();
                hasError = true;
            }
            // A typed code cannot be submitted without the request number from a successful code
            // request.
            if (TextUtils.isEmpty(codeReqNo)) {
                mBinding.code.showError(getString(R.string.input_right_verification_code));
                hasError = true;
            }
            if (hasError) {
                return;
            }
            mPresenter.login(phone, code, codeReqNo);
        }
        // Loading is shown only once a login request has gone out. The failure callbacks and the
        // last step of userInfo hide it again.
        showLoading();
    }

    /**
     * Requests a code only for a valid phone that reports no field error. Clearing codeReqNo and
     * the code field's error before the request stops a login from reusing the previous request
     * number while the new one is pending.
     */
    private void onClickGetVerificationCode() {
        final String phone = mBinding.phone.getText();
        if (!StringUtil.isPhone(phone)) {
            mBinding.phone.showError(getString(R.string.input_right_phone_number));
            return;
        }
        if (mBinding.phone.hasError()) {
            mBinding.phone.showError();
            return;
        }
        showLoading();
        codeReqNo = null;
        mBinding.code.hideAndClearError();
        mPresenter.getVerificationCode(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the getCode widget once the screen is destroyed and hides any loading still on
        // screen.
        mBinding.getCode.onStop();
        hideLoading();
    }
}
