/*
 * Callbacks that deliver login, verification-code, password-reset and user-info outcomes to an
 * implementer; the login, code and reset failures carry a code as well as a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.LoginBean2;
import cn.selritor.note.bean.LoginUserBean;

public interface LoginView2 extends IBaseView {
    void loginSuccess(LoginBean2 bean);

    void loginFailure(String code, String msg);

    void getVerificationCodeSuccess(String msg);

    void getVerificationCodeFailure(String code, String msg);

    void resetPwdSuccess();

    void resetPwdFailure(String code, String msg);

    void userInfo(LoginUserBean bean);

    /**
     * Takes only a message, unlike the coded failure callbacks above.
     */
    void error(String msg);
}
