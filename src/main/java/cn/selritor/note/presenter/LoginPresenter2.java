/*
 * Drives phone-based authentication: requesting a verification code, logging in by code or by
 * password, resetting a password, and loading the current user's info. Each method issues one
 * asynchronous model call and maps its callback onto a matching view method, dropping the result
 * when mView is null. Unlike most presenters here, these failure callbacks mostly pass the error
 * code as well as the message, so the view can branch on the code; userInfo is the exception and
 * sends only the message to the generic error method.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LoginBean2;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.bean.VerificationCodeBean;
import cn.selritor.note.model.LoginModel2;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.LoginView2;

public class LoginPresenter2 extends BasePresenter<LoginView2, LoginModel2> {

    public LoginPresenter2(LoginView2 mView) {
        super(mView);
    }

    /**
     * Returns a new LoginModel2 each time it is called.
     */
    @Override
    public LoginModel2 getModel() {
        return new LoginModel2();
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void getVerificationCode(String phone) {
        mModel.getVerificationCode(phone, new IResponseView<VerificationCodeBean>() {
            @Override
            public void onSuccess(VerificationCodeBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    // Only the payload from getData() reaches the view, not the wrapping bean.
                    mView.getVerificationCodeSuccess(data.getData());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getVerificationCodeFailure(code, errorMsg);
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void getVerificationCodePwd(String phone) {
        // Requests a code through a different model method but reports to the same view methods as
        // getVerificationCode, so the view cannot tell from the callback which of the two requests
        // finished.
        mModel.getVerificationCodePwd(phone, new IResponseView<VerificationCodeBean>() {
            @Override
            public void onSuccess(VerificationCodeBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    mView.getVerificationCodeSuccess(data.getData());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getVerificationCodeFailure(code, errorMsg);
                }
            }
        });
    }

    /**
     * 登录
     */
    public void login(String phone, String code, String codeReqNo) {
        // Sends codeReqNo alongside the phone and code; both login overloads report to the same
        // loginSuccess and loginFailure view methods.
        mModel.login(phone, code, codeReqNo, new IResponseView<LoginBean2>() {
            @Override
            public void onSuccess(LoginBean2 data) {
                super.onSuccess(data);
                // The early return has the same effect as the null-check blocks used elsewhere.
                if (mView == null) return;
                mView.loginSuccess(data);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.loginFailure(code,errorMsg);
                }
            }
        });
    }

    /**
     * 登录
     */
    public void login(String phone, String pwd) {
        mModel.login(phone, pwd, new IResponseView<LoginBean2>() {
            @Override
            public void onSuccess(LoginBean2 data) {
                super.onSuccess(data);
                if (mView == null) return;
                mView.loginSuccess(data);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.loginFailure(code,errorMsg);
                }
            }
        });
    }


    /**
     * 重置密码
     *
     * @param phone       手机号
     * @param code        验证码
     * @param password    新密码
     */
    public void resetPwd(String phone,String code,String codeReqNo,String password){
        // On success the view gets only a signal with no data; the BaseBean body is not inspected
        // here.
        mModel.resetPwd(phone, code, codeReqNo,password,new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    mView.resetPwdSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.resetPwdFailure(code, errorMsg);
                }
            }
        });
    }

    /**
     * No identifier is passed from the presenter to the model.
     */
    public void userInfo() {
        mModel.userInfo(new IResponseView<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    mView.userInfo(data);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.error(errorMsg);
                }
            }
        });
    }
}
