/*
 * Relays phone-based sign-in requests from a LoginView to a LoginModel and routes each
 * asynchronous reply back to the view. Every public method hands the model an anonymous
 * IResponseView. Its success branch unwraps the reply and calls a view success method, and its
 * failure branch forwards the code and message. Both branches first run the base IResponseView
 * handler and then stop when mView is null, so a reply that arrives with no view attached is
 * dropped. The view gets results only through these callbacks, never as return values.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.model.LoginModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
    public LoginPresenter(LoginView mView) {
        super(mView);
    }

    /**
     * Builds a new LoginModel on each call rather than returning a shared instance.
     */
    @Override
    public LoginModel getModel() {
        return new LoginModel();
    }

    /**
     * Requests a verification code for the phone number; on success the view receives the reply's
     * string payload through getVerificationCodeSuccess.
     */
    public void getVerificationCode(String phone) {
        mModel.getVerificationCode(phone, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView == null) {
                    return;
                }

                mView.getVerificationCodeSuccess(data.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                mView.getVerificationCodeFailure(code, errorMsg);
            }
        });
    }

    /**
     * Same flow as getVerificationCode but through the model's password-variant request. Both
     * methods report to the same view callbacks, so the view cannot tell from the callback which
     * of the two requests replied.
     */
    public void getVerificationCodePwd(String phone) {
        mModel.getVerificationCodePwd(phone, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView == null) {
                    return;
                }

                mView.getVerificationCodeSuccess(data.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                mView.getVerificationCodeFailure(code, errorMsg);
            }
        });
    }


    /**
     * Code-based sign-in sends the phone, the entered code and codeReqNo in one request; the
     * reply's string payload goes to loginSuccess.
     */
    public void login(String phone, String code, String codeReqNo) {
        mModel.login(phone, code, codeReqNo, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView == null) {
                    return;
                }

                mView.loginSuccess(data.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                mView.loginFailure(code, errorMsg);
            }
        });
    }

    /**
     * Password sign-in overload. It shares loginSuccess and loginFailure with the code-based
     * login, so the view handles both kinds of sign-in through one pair of callbacks.
     */
    public void login(String phone, String password) {
        mModel.login(phone, password, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if(mView == null){
                    return;
                }

                mView.loginSuccess(data.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if(mView == null){
                    return;
                }
                mView.loginFailure(code, errorMsg);
            }
        });
    }

    /**
     * Sends the phone, code, codeReqNo and new password together. The reply is a plain BaseBean,
     * so success carries no payload to the view.
     */
    public void resetPwd(String phone, String code, String codeReqNo,String pwd){
        mModel.resetPwd(phone, code, codeReqNo, pwd, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                if (mView == null) {
                    return;
                }
                mView.resetPwdSuccess();
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                mView.resetPwdFailure(code, errorMsg);
            }
        });
    }

    /**
     * Fetches the signed-in user's profile and passes the whole LoginUserBean to the view rather
     * than just its data field.
     */
    public void userInfo() {
        mModel.userInfo(new IResponseView<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean data) {
                super.onSuccess(data);
                if (mView == null) {
                    return;
                }

                mView.userInfo(data);
            }

            // Unlike the other methods here, a failure goes to the generic error callback with
            // only the message, and the error code is dropped.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }

                mView.error(errorMsg);
            }
        });
    }
}
