/*
 * Callbacks for requesting a verification code and for submitting a password setting; the
 * code-request success carries no data.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;

public interface SettingPasswordView extends IBaseView{
    void getVerificationCodeSuccess();

    void getVerificationCodeFailure(String msg);

    void submitSuccess(BaseStringBean bean);

    void submitFailure(String msg);
}
