/*
 * Sends the login-module requests through RequestParams: verification codes for sign-in and for
 * the password flow, and login by password or by code. Each public method overrides LoginModel and
 * takes a builder from the private request helper, which already holds the URL, method, base
 * address and reply type. The method then adds its own parameters and fires the builder with
 * request(), and the reply reaches the caller's IResponseView.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.LoginBean2;
import cn.selritor.note.bean.VerificationCodeBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 登录模块-数据请求: LoginModel's requests, with the codes read as VerificationCodeBean and the
 * logins as LoginBean2. Password reset and user info are LoginModel's own.
 */
public class LoginModel2 extends LoginModel {

    /**
     * Asks for a sign-in code with a GET whose only parameter is the phone.
     */
    @Override
    public void getVerificationCode(String phone, IResponseView iResponse) {
        request(GlobalUrl.API_GET_VERIFICATION, RequestMethod.GET, VerificationCodeBean.class, iResponse)
                .addParams("phone", phone)
                .request();
    }

    /**
     * The password-flow code goes to the same endpoint and uses the same key as
     * SettingPasswordModel.getVerificationCode, so the account is sent under the key phone.
     */
    @Override
    public void getVerificationCodePwd(String account, IResponseView iResponse) {
        request(GlobalUrl.API_GET_VERIFICATION3, RequestMethod.GET, VerificationCodeBean.class, iResponse)
                .addParams("phone", account)
                .request();
    }

    /**
     * Password login is a JSON POST that sends isText 1, device APP and the fixed productId shown,
     * along with the account and password.
     */
    @Override
    public void login(String account, String password, IResponseView iResponse) {
        request(GlobalUrl.API_LOGIN_PWD, RequestMethod.POST_JSON, LoginBean2.class, iResponse)
                .addParams("account", account)
                .addParams("password", password)
                .addParams("isText", 1)
                .addParams("device", "APP")
                .addParams("productId", "1722789752772169729")
                .request();
    }

    /**
     * Code login passes validCodeReqNo unchanged next to the code, and sends the same device and
     * productId as the password login.
     */
    @Override
    public void login(String account, String validCode, String validCodeReqNo, IResponseView iResponse) {
        request(GlobalUrl.API_LOGIN_CODE, RequestMethod.POST_JSON, LoginBean2.class, iResponse)
                .addParams("phone", account)
                .addParams("validCode", validCode)
                .addParams("validCodeReqNo", validCodeReqNo)
                .addParams("device", "APP")
                .addParams("productId", "1722789752772169729")
                .request();
    }

    /**
     * The builder is returned without being fired, so each caller must add its parameters and then
     * call request(), or nothing is sent.
     */
    private static RequestParams request(String url, RequestMethod method, Class<?> type, IResponseView iResponse) {
        return new RequestParams().setUrl(url)
                .setMethod(method)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(type)
                .setOnResponse(iResponse);
    }
}
