/*
 * Receives a login result: the LoginBean on success, an error message otherwise.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.LoginBean;

public interface AccountAndPasswordLoginView extends IBaseView {
    void loginSuccess(LoginBean statusBean);


    void loginFailure(String errorMsg);
}
