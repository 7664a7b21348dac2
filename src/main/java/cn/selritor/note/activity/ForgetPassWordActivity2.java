/*
 * Drives a password-reset screen: the user requests a verification code for a phone number, then
 * submits the phone, the code, a new password and its confirmation. onClickSubmit checks all input
 * locally before calling LoginPresenter2. The presenter answers through the LoginView2 callbacks,
 * which send server error codes to the matching field or to a toast, and each of the four reset
 * and code callbacks hides the loading indicator. The codeReqNo field links the two steps: it is
 * cleared when a new code is requested, set by getVerificationCodeSuccess, and must be non-empty
 * before a reset request is sent.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.LoginBean2;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.databinding.ActivityForgetPassWord2Binding;
import cn.selritor.note.presenter.LoginPresenter2;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LoginView2;
import cn.selritor.note.widget.AutoHintEditText;

/**
 * 忘记密码
 */
public class ForgetPassWordActivity2 extends BaseActivity<LoginPresenter2, ActivityForgetPassWord2Binding> implements LoginView2 {
    /**
     * Request number returned with a sent code. It is null until a code request succeeds and is
     * set back to null on each new request, so a submit made while a request is pending is
     * blocked.
     */
    private String codeReqNo;
    /**
     * Shared by all four inputs, it marks the submit button as selected only when no field is
     * empty. For example, with phone, code and password filled but the confirmation empty, the
     * button stays unselected. This only changes how the button looks; onClickSubmit still runs
     * its own checks.
     */
    private final AutoHintEditText.OnTextChangeListener listener = () -> mBinding.submit.setSelected(!TextUtils.isEmpty(mBinding.phone.getText()) && !TextUtils.isEmpty(mBinding.code.getText()) && !TextUtils.isEmpty(mBinding.pwd.getText()) && !TextUtils.isEmpty(mBinding.pwdSure.getText()));

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ForgetPassWordActivity2.class);
        mContext.startActivity(intent);
    }

    @Override
    protected LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    /**
     * Ignores the color argument and always puts the status bar into dark mode.
     */
    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.back.setOnClickListener((v) -> finish());
        mBinding.getCode.setOnClickListener((v) -> onClickGetVerificationCode());
        mBinding.submit.setOnClickListener((v) -> onClickSubmit());
        // The same listener is attached to every field, so the button state is recomputed whenever
        // any one of them changes.
        mBinding.phone.setOnTextChangeListener(listener);
        mBinding.code.setOnTextChangeListener(listener);
        mBinding.pwd.setOnTextChangeListener(listener);
        mBinding.pwdSure.setOnTextChangeListener(listener);

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Checks every field instead of stopping at the first problem, so all messages show at once.
     * errorTag records whether any check failed.
     */
    private void onClickSubmit() {
        String phone = mBinding.phone.getText();
        String code = mBinding.code.getText();
        String pwd = mBinding.pwd.getText();
        String pwdSure = mBinding.pwdSure.getText();
        boolean errorTag = false;
        if (TextUtils.isEmpty(phone)) {
            mBinding.phone.showError(getString(R.string.input_phone_number));
            errorTag = true;
        } else if (!StringUtil.isPhone(phone)) {
            mBinding.phone.showError(getString(R.string.input_right_phone_number));
            errorTag = true;
        }
        if (TextUtils.isEmpty(code)) {
            mBinding.code.showError(getString(R.string.input_verification_code));
            errorTag = true;
        } else if (code.length() != 6) {
            mBinding.code.showError(getString(R.string.input_right_verification_code));
            errorTag = true;
        }
        if (TextUtils.isEmpty(pwd)) {
            mBinding.pwd.showError(getString(R.string.input_password_new));
            errorTag = true;
        } else if (pwd.length() < 6) {
            mBinding.pwd.showError(getString(R.string.input_pwd_with_length));
            errorTag = true;
        }
        if (TextUtils.isEmpty(pwdSure)) {
            mBinding.pwdSure.showError(getString(R.string.input_password_new_sure));
            errorTag = true;
        } else if (pwdSure.length() < 6) {
            mBinding.pwdSure.showError(getString(R.string.input_pwd_with_length));
            errorTag = true;
        } else if (!TextUtils.equals(pwd, pwdSure)) {
            mBinding.pwdSure.showError(getString(R.string.input_pwd_compare_error));
            errorTag = true;
        }

        // Fields that report an error through hasError also block submission and show that error
        // again, including errors not raised by the checks above.
        if (mBinding.phone.hasError()) {
            mBinding.phone.showError();
            errorTag = true;
        }
        if (mBinding.code.hasError()) {
            mBinding.code.showError();
            errorTag = true;
        }
        // Without a request number from a successful code request, the typed code cannot be tied
        // to a sent code, so the error is shown on the code field.
        if (TextUtils.isEmpty(codeReqNo)) {
            mBinding.code.showError(getString(R.string.input_right_verification_code));
            errorTag = true;
        }
        if (mBinding.pwd.hasError()) {
            mBinding.pwd.showError();
            errorTag = true;
        }
        if (mBinding.pwdSure.hasError()) {
            mBinding.pwdSure.showError();
            errorTag = true;
        }
        if (errorTag) {
            // 存在错误的情况下禁止提交
            return;
        }
        // The presenter receives codeReqNo together with the typed code. The loading indicator
        // shown here is hidden by resetPwdSuccess or resetPwdFailure.
        mPresenter.resetPwd(phone, code, codeReqNo, pwd);
        showLoading();
    }

    /**
     * Only a valid phone number with no pending field error starts a request; an invalid number
     * only shows an error on the phone field.
     */
    private void onClickGetVerificationCode() {
        String phone = mBinding.phone.getText();
        if (StringUtil.isPhone(phone)) {
            if (mBinding.phone.hasError()) {
                mBinding.phone.showError();
                return;
            }
            showLoading();
            // Clearing the old request number and the code error means a submit made before the
            // new code arrives is blocked by the codeReqNo check.
            codeReqNo = null;
            mBinding.code.hideAndClearError();
            mPresenter.getVerificationCodePwd(phone);
        } else {
            mBinding.phone.showError(getString(R.string.input_right_phone_number));
        }
    }

    @Override
    public void resetPwdSuccess() {
        hideLoading();
        PwdResetSuccessActivity.startActivity(this);
        finish();
    }

    @Override
    public void resetPwdFailure(String errorCode, String errorMsg) {
        // Mapping of server codes: 4001 and 4003 go to the phone field, 4002 goes to both password
        // fields, 4004 goes to the code field, and any other code goes to a toast.
        switch (errorCode) {
            case "4001":
                mBinding.phone.showError(errorMsg);
                break;
            case "4002":
                mBinding.pwd.showError(errorMsg);
                mBinding.pwdSure.showError(errorMsg);
                break;
            case "4003":
                mBinding.phone.showError(errorMsg);
                break;
            case "4004":
                mBinding.code.showError(errorMsg);
                break;
            default:
                ToastUtil.showToast(errorMsg);
                break;
        }
        hideLoading();
    }

    @Override
    public void getVerificationCodeSuccess(String codeReqNo) {
        // Stores the number that the next submit sends with the code.
        this.codeReqNo = codeReqNo;
        hideLoading();
        mBinding.getCode.onStart();
    }

    @Override
    public void getVerificationCodeFailure(String errorCode, String errorMsg) {
        // 4001 and 4003 both go to the phone field; any other code shows a toast.
        switch (errorCode) {
            case "4001":
            case "4003":
                mBinding.phone.showError(errorMsg);
                break;
            default:
                ToastUtil.showToast(errorMsg);
                break;
        }
        hideLoading();
    }

    /**
     * The remaining LoginView2 callbacks are left empty, because this screen only calls resetPwd
     * and getVerificationCodePwd.
     */
    @Override
    public void loginSuccess(LoginBean2 bean) {
    }

    @Override
    public void loginFailure(String errorCode, String errorMsg) {
    }

    @Override
    public void userInfo(LoginUserBean bean) {
    }

    @Override
    public void error(String errorMsg) {
    }
}
