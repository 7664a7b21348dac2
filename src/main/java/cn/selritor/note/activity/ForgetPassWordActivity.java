/*
 * Resets a forgotten password in two steps: the user asks for a verification code, and the request
 * number that comes back is kept in codeReqNo. Submit validates all four fields, requires that
 * number, and then passes phone, code, request number and new password to the presenter. Results
 * arrive through the LoginView callbacks, which map server codes to errors on the matching field
 * or to a toast. The login-related callbacks are empty because this screen only sends code and
 * reset requests.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.databinding.ActivityForgetPasswordBinding;
import cn.selritor.note.presenter.LoginPresenter;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LoginView;
import cn.selritor.note.widget.AutoHintEditText;

public class ForgetPassWordActivity extends BaseActivity<LoginPresenter, ActivityForgetPasswordBinding> implements LoginView {

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ForgetPassWordActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * The color argument is ignored; the status bar is always switched to dark mode.
     */
    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mBinding.back.setOnClickListener(view -> finish());
        mBinding.getCode.setOnClickListener(view -> onClickGetVerificationCode());
        mBinding.submit.setOnClickListener(view -> onClickSubmit());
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
     * The lambda reads mBinding only when a field changes, so it can be built before mBinding is
     * set. The submit button looks enabled only when all four fields are non-empty.
     */
    private final AutoHintEditText.OnTextChangeListener listener = () -> mBinding.submit.setSelected(!TextUtils.isEmpty(mBinding.phone.getText())
            && !TextUtils.isEmpty(mBinding.code.getText())
            && !TextUtils.isEmpty(mBinding.pwd.getText())
            && !TextUtils.isEmpty(mBinding.pwdSure.getText()));

    /**
     * Every check runs without returning early, so all bad fields show their errors at once, and
     * the request is sent only if none failed.
     */
    private void onClickSubmit() {
        String phone = mBinding.phone.getText();
        String code = mBinding.code.getText();
        String pwd = mBinding.pwd.getText();
        String pwdSure = mBinding.pwdSure.getText();
        boolean invalid = false;
        if (TextUtils.isEmpty(phone)) {
            mBinding.phone.showError(getString(R.string.input_phone_number));
            invalid = true;
        } else if (!StringUtil.isPhone(phone)) {
            mBinding.phone.showError(getString(R.string.input_right_phone_number));
            invalid = true;
        }
        if (TextUtils.isEmpty(code)) {
            mBinding.code.showError(getString(R.string.input_verification_code));
            invalid = true;
        } else if (code.length() != 6) {
            mBinding.code.showError(getString(R.string.input_right_verification_code));
            invalid = true;
        }
        if (TextUtils.isEmpty(pwd)) {
            mBinding.pwd.showError(getString(R.string.input_password_new));
            invalid = true;
        } else if (pwd.length() < 6) {
            mBinding.pwd.showError(getString(R.string.input_pwd_with_length));
            invalid = true;
        }
        if (TextUtils.isEmpty(pwdSure)) {
            mBinding.pwdSure.showError(getString(R.string.input_password_new_sure));
            invalid = true;
        } else if (pwdSure.length() < 6) {
            mBinding.pwdSure.showError(getString(R.string.input_pwd_with_length));
            invalid = true;
        } else if (!TextUtils.equals(pwd, pwdSure)) {
            mBinding.pwdSure.showError(getString(R.string.input_pwd_compare_error));
            invalid = true;
        }
        // These checks also fail the submit when a field still reports an error, for example one
        // set from an earlier server response.
        if (mBinding.phone.hasError()) {
            mBinding.phone.showError();
            invalid = true;
        }
        if (mBinding.code.hasError()) {
            mBinding.code.showError();
            invalid = true;
        }
        // Without a request number from a successful code request, the code field is marked
        // invalid even if six digits were typed.
        if (TextUtils.isEmpty(codeReqNo)) {
            mBinding.code.showError(getString(R.string.input_right_verification_code));
            invalid = true;
        }
        if (mBinding.pwd.hasError()) {
            mBinding.pwd.showError();
            invalid = true;
        }
        if (mBinding.pwdSure.hasError()) {
            mBinding.pwdSure.showError();
            invalid = true;
        }
        if (invalid) return;
        mPresenter.resetPwd(phone, code, codeReqNo, pwd);
        showLoading();
    }

    /**
     * Set by getVerificationCodeSuccess and cleared when each new code request starts, so a number
     * from an earlier request is not sent while a new one is pending.
     */
    private String codeReqNo;

    private void onClickGetVerificationCode() {
        String phone = mBinding.phone.getText();
        // A phone number that fails StringUtil.isPhone stops the request before any loading view
        // is shown.
        if (!StringUtil.isPhone(phone)) {
            mBinding.phone.showError(getString(R.string.input_right_phone_number));
            return;
        }
        if (mBinding.phone.hasError()) {
            mBinding.phone.showError();
            return;
        }
        showLoading();
        // Drops the previous request number and clears any code error before asking again.
        codeReqNo = null;
        mBinding.code.hideAndClearError();
        mPresenter.getVerificationCodePwd(phone);
    }

    @Override
    public void resetPwdSuccess() {
        hideLoading();
        PwdResetSuccessActivity.startActivity(this);
        finish();
    }

    @Override
    public void resetPwdFailure(String code, String errorMessage) {
        // Codes "4001" and "4003" go to the phone field, "4002" to both password fields and "4004"
        // to the code field; any other code is shown as a toast.
        switch (code) {
            case "4001":
            case "4003": {
                mBinding.phone.showError(errorMessage);
                break;
            }
            case "4002": {
                mBinding.pwd.showError(errorMessage);
                mBinding.pwdSure.showError(errorMessage);
                break;
            }
            case "4004": {
                mBinding.code.showError(errorMessage);
                break;
            }
            default: {
                ToastUtil.showToast(errorMessage);
                break;
            }
        }
        hideLoading();
    }

    @Override
    public void getVerificationCodeSuccess(String codeReqNo) {
        this.codeReqNo = codeReqNo;
        hideLoading();
        // Calls onStart on the get-code button only after a request number has arrived.
        mBinding.getCode.onStart();
    }

    @Override
    public void getVerificationCodeFailure(String code, String errorMessage) {
        // Only "4001" and "4003" map to a field here, the phone field; any other code is shown as
        // a toast.
        switch (code) {
            case "4001":
            case "4003": {
                mBinding.phone.showError(errorMessage);
                break;
            }
            default: {
                ToastUtil.showToast(errorMessage);
                break;
            }
        }
        hideLoading();
    }

    /**
     * The login callbacks below are part of LoginView but are not used by the password reset flow.
     */
    @Override
    public void userInfo(LoginUserBean userBean) {

    }

    @Override
    public void loginSuccess(String token) {

    }

    @Override
    public void loginFailure(String code, String errorMessage) {

    }

    @Override
    public void error(String errorMessage) {

    }
}
