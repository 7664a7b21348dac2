/*
 * Results of submitting a password reset and of requesting a verification code, which succeeds
 * without data.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;

public interface ForgetPassWordView extends IBaseView {
    void submitSuccess(BaseStringBean bean);

    void submitFailure(String errorMsg);

    void getVerificationCodeSuccess();

    void getVerificationCodeFailure(String errorMsg);

}
