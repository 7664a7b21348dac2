/*
 * Runs phone login by password or SMS code and forwards results through LoginPresenter2 to the
 * LoginView2 callbacks below. A login click checks the fields locally, then the protocol box, then
 * any error still shown on a field, and only then calls the presenter and shows loading. On
 * success the token is saved and its callback fetches user info; that info is saved, and the
 * school-saving callback hides loading and opens the home screen. Code login needs the codeReqNo
 * stored by the latest successful code request. Failure codes put the error on the matching field,
 * or show a toast.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.bean.LoginBean;
import cn.selritor.note.bean.LoginBean2;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLogin2Binding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.presenter.LoginPresenter2;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.RouteUtil;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LoginView2;
import cn.selritor.note.widget.AutoHintEditText;

public class LoginActivity2 extends BaseActivity<LoginPresenter2, ActivityLogin2Binding> implements LoginView2 {

    /**
     * NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP removes activities
     * stacked above an existing login instance.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Marks the login button ready only when the phone and the active mode's field are both
     * non-empty. For example, in password mode with phone and password filled but code empty, it
     * is selected. Mode checked means password mode.
     */
    private final AutoHintEditText.OnTextChangeListener listener = () -> mBinding.login.setSelected(!TextUtils.isEmpty(mBinding.phone.getText()) && (mBinding.mode.isChecked() ? !TextUtils.isEmpty(mBinding.pwd.getText()) : !TextUtils.isEmpty(mBinding.code.getText())));
    /**
     * Request number returned by the last successful code request; cleared before each new request
     * and required for code login.
     */
    private String codeReqNo;

    @Override
    void setStatusBarColor(int color) {
        // Ignores the color argument and always applies dark mode.
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getOnClicksViewList(mBinding.protocol, mBinding.login, mBinding.mode, mBinding.getCode, mBinding.forgetPwd);
        // All three fields share one listener, so editing any of them re-evaluates the login
        // button state.
        mBinding.phone.setOnTextChangeListener(listener);
        mBinding.pwd.setOnTextChangeListener(listener);
        mBinding.code.setOnTextChangeListener(listener);
    }

    @Override
    public void loginSuccess(LoginBean2 loginResp) {
        LoginBean.Data bean = loginResp.getData().getJcLoginInfo();
        UserManager.saveUserInfo(bean);
        // The user-info request is made only after the token save reports back, so it can run with
        // the new token.
        UserManager.saveToken(loginResp.getData().getToken(), value -> mPresenter.userInfo());
        EventTrack.signIn(bean.getUserPhone());
    }

    @Override
    public void loginFailure(String code, String errorMessage) {
        // Loading is shown by onClickLogin, so each failure path must hide it here.
        hideLoading();
        switch (code) {
            case "4001":
            case "4003":
                //手机号相关
                mBinding.phone.showError(errorMessage);
                break;
            case "4002":
                //密码
                mBinding.pwd.showError(errorMessage);
                break;
            case "4004":
                //验证码
                mBinding.code.showError(errorMessage);
                break;
            default:
                //其他
                ToastUtil.showToast(errorMessage);
                break;
        }
    }

    @Override
    public void userInfo(LoginUserBean bean) {
        UserManager.saveUserIcon(bean.getData().getAvatar());
        UserManager.saveUserRoleAdmin(bean.getData().getRoleCodeList());
        UserManager.saveUserLevel(bean.getData().getUserLevel());
        // Loading stays visible until the school data is saved; only then does the screen open
        // home and close itself.
        UserManager.saveSchool(bean.getData().getLatestLoginOrgId(), bean.getData().getSchoolLists(), value -> {
            //加载完成，进入主页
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
    public void resetPwdSuccess() {

    }

    @Override
    public void resetPwdFailure(String code, String errorMessage) {

    }

    @Override
    public void getVerificationCodeSuccess(String codeReqNo) {
        // Kept for onClickLogin, which passes it with the typed code.
        this.codeReqNo = codeReqNo;
        hideLoading();
        // Starts the getCode view only after a successful request; onDestroy stops it.
        mBinding.getCode.onStart();
    }

    @Override
    public void getVerificationCodeFailure(String code, String errorMessage) {
        switch (code) {
            case "4001":
            case "4003":
                //手机号相关
                mBinding.phone.showError(errorMessage);
                break;
            default:
                //其他
                ToastUtil.showToast(errorMessage);
                break;

        }
        // Hidden after the message is shown, on both the field error and toast paths.
        hideLoading();
    }

    @Override
    public void setListener() {
        super.setListener();

        //interaction
        String protocolFull = getString(R.string.user_protocol_tip2);
        mBinding.protocol.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod must be set for the ClickableSpans to receive taps.
        mBinding.protocol.setText(addClickablePart(protocolFull + ""), TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds the protocol text with two links: characters 6 to 14 open the user protocol page and
     * 14 to 22 open the privacy page. The offsets are fixed, so changing the resource text means
     * changing them.
     */
    private SpannableStringBuilder addClickablePart(String str) {
        SpannableString spanStr = new SpannableString("");
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        ssb.append(str);
        ClickableSpan clickable = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                TextView textView = (TextView) widget;
                // A transparent highlight stops the tapped link from being tinted.
                textView.setHighlightColor(ContextCompat.getColor(LoginActivity2.this, R.color.transparent));
                WebActivity.startActivity(mContext, GlobalUrl.API_USER_PROTOCOL, getString(R.string.user_protocol));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link and turns off the underline a ClickableSpan draws by default.
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_592aff));
                //是否设置下划线
                ds.setUnderlineText(false);
            }
        };
        // Flags 0 means default span behaviour; this range covers characters 6 to 13 of the text.
        ssb.setSpan(clickable, 6, 14, 0);
        ClickableSpan clickable5 = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(ContextCompat.getColor(LoginActivity2.this, R.color.transparent));
                WebActivity.startActivity(mContext, GlobalUrl.API_PRIVACY_PROTOCOL, getString(R.string.privacy_protocol));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_592aff));
                //是否设置下划线
                ds.setUnderlineText(false);
            }
        };
        // Starts where the first span ends, so the two links sit next to each other without
        // overlapping.
        ssb.setSpan(clickable5, 14, 22, 0);
        return ssb;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login:
                onClickLogin();
                break;
            case R.id.mode:
                // Toggled by hand here, then the code or password group is shown to match; checked
                // shows the password group.
                mBinding.mode.setChecked(!mBinding.mode.isChecked());
                mBinding.modeCode.setVisibility(mBinding.mode.isChecked() ? View.GONE : View.VISIBLE);
                mBinding.modePwd.setVisibility(mBinding.mode.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.getCode:
                onClickGetVerificationCode();
                break;
            case R.id.forgetPwd:
                ForgetPassWordActivity2.startActivity(mContext);
                break;
            case R.id.protocol:
                // The checkbox is toggled manually because its own click is routed to this
                // handler.
                mBinding.protocol.setChecked(!mBinding.protocol.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Validates in stages and stops at the first failing stage. Format errors come first: password
     * at least 6 characters, code exactly 6. Then the protocol must be agreed. Then errors left on
     * a field from earlier, such as a server error, block the login. For example, password "12345"
     * fails at the first stage and no request is sent.
     */
    private void onClickLogin() {
        String phone = mBinding.phone.getText();
        String verificationCode = mBinding.code.getText();
        String pwd = mBinding.pwd.getText();
        boolean hasError = false;

        if (TextUtils.isEmpty(phone)) {
            hasError = true;
            mBinding.phone.showError(getString(R.string.input_phone_number));
        } else {
            // Runs only when the phone is non-empty, so an empty field gets the input-phone
            // message, not the wrong-format one.
            if (!StringUtil.isPhone(phone)) {
                hasError = true;
                mBinding.phone.showError(getString(R.string.input_right_phone_number));
            }
        }

        //密码或验证码
        if (mBinding.mode.isChecked()) {
            if (TextUtils.isEmpty(pwd)) {
                hasError = true;
                mBinding.pwd.showError(getString(R.string.input_pwd));
            } else {
                if (pwd.length() < 6) {
                    hasError = true;
                    mBinding.pwd.showError(getString(R.string.input_pwd_with_length));
                }
            }
        } else {
            if (TextUtils.isEmpty(verificationCode)) {
                hasError = true;
                mBinding.code.showError(getString(R.string.input_verification_code));
            } else {
                if (verificationCode.length() != 6) {
                    hasError = true;
                    mBinding.code.showError(getString(R.string.input_right_verification_code));
                }
            }
        }

        // Format errors are already on the fields, so return before the protocol toast can hide
        // them.
        if (hasError) {
            return;
        }

        if (!mBinding.protocol.isChecked()) {
            ToastUtil.showToast(getString(R.string.agree_user_protocol));
            return;
        }

        // A field may still carry an error even though its text now passes the format checks; it
        // is shown again and blocks the login.
        if (mBinding.phone.hasError()) {
            hasError = true;
            mBinding.phone.showError();
        }
        if (mBinding.mode.isChecked()) {
            if (mBinding.pwd.hasError()) {
                mBinding.pwd.showError();
                hasError = true;
            }

            if (hasError)
                return;

            mPresenter.login(phone, pwd);
        } else {
            if (mBinding.code.hasError()) {
                hasError = true;
                mBinding.code.showError();
            }
            // Code login without a stored request number is refused, for example when the code was
            // typed before any code was requested.
            if (TextUtils.isEmpty(codeReqNo)) {
                mBinding.code.showError(getString(R.string.input_right_verification_code));
                hasError = true;
            }
            if (hasError) {
                return;
            }

            mPresenter.login(phone, verificationCode, codeReqNo);
        }

        // Reached only after a presenter login call; loginFailure, error or the user-info chain
        // hides it.
        showLoading();
    }

    private void onClickGetVerificationCode() {
        String phone = mBinding.phone.getText();

        if (StringUtil.isPhone(phone)) {
            //手机号格式正确但输入框仍有错误提示时，直接再次显示该错误
            if (mBinding.phone.hasError()) {
                mBinding.phone.showError();
                return;
            }
            showLoading();
            // Drops the old request number first, so a code for a previous phone or request cannot
            // be sent with a new one.
            codeReqNo = null;
            // Clears the code field's error so a message from the previous code does not block the
            // next login.
            mBinding.code.hideAndClearError();
            mPresenter.getVerificationCode(phone);
        } else {
            // An empty phone also fails isPhone and shows the wrong-format message.
            mBinding.phone.showError(getString(R.string.input_right_phone_number));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the getCode view and removes any loading still showing when the screen goes away.
        mBinding.getCode.onStop();
        hideLoading();
    }
}
