/*
 * Declares login callbacks for verification codes, login, password reset and user info; all are
 * abstract, and each failure form takes an error text and the result.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.LoginUserBean;

public interface LoginView extends IBaseView {
    void getVerificationCodeSuccess(String result);
    void getVerificationCodeFailure(String e,String result);
    void loginSuccess(String result);
    void loginFailure(String e,String result);
    void resetPwdSuccess();
    void userInfo(LoginUserBean user);
    void resetPwdFailure(String e,String result);
    void error(String result);
}
