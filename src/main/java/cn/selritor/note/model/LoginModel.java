/*
 * Builds the login-related requests: sending verification codes, signing in by password or by
 * phone code, resetting a password, and fetching the signed-in user's details. Each method fills
 * one RequestParams chain against the app API base URL and calls request() with the caller's
 * IResponseView. Both sign-in methods add the same fixed device and productId values to the
 * credentials. The class keeps no fields, so each request is independent of the others.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 登录模块-数据请求
 */
public class LoginModel extends BaseModel {

    /**
     * 验证码登录-发送验证码
     */
    public void getVerificationCode(String phone, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // The phone number is sent as a GET parameter, and the reply is declared as
        // BaseStringBean.
        params.setUrl(GlobalUrl.API_GET_VERIFICATION)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 修改密码-发送验证码
     */
    public void getVerificationCodePwd(String account, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // This uses a separate endpoint from getVerificationCode, but the account value still
        // travels under the key phone.
        params.setUrl(GlobalUrl.API_GET_VERIFICATION3)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", account)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 账号密码登录
     *
     * @param account  账号
     * @param password 密码
     */
    public void login(String account, String password, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // Password login sends fixed extras alongside the credentials: isText set to 1, device set
        // to APP, and a constant productId that the code login also sends. The password itself is
        // passed through exactly as given.
        params.setUrl(GlobalUrl.API_LOGIN_PWD)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("account", account)
                .addParams("password", password)
                .addParams("isText", 1)
                .addParams("device", "APP")
                .addParams("productId", "1722789752772169729")
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 验证码登录
     *
     * @param account        账号
     * @param validCode      验证码
     * @param validCodeReqNo 验证码请求序列号
     */
    public void login(String account, String validCode, String validCodeReqNo, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // Here the account goes under the key phone, whereas the password login sends it as
        // account. validCode and validCodeReqNo are sent side by side, both unchanged.
        params.setUrl(GlobalUrl.API_LOGIN_CODE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", account)
                .addParams("validCode", validCode)
                .addParams("validCodeReqNo", validCodeReqNo)
                .addParams("device", "APP")
                .addParams("productId", "1722789752772169729")
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 修改密码
     *
     * @param account        账号
     * @param validCode      验证码
     * @param validCodeReqNo 验证码请求序列号
     * @param password       密码
     */
    public void resetPwd(String account, String validCode, String validCodeReqNo, String password, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // The single password argument is sent twice, under both password and newPassword. The
        // response is declared as a plain BaseBean rather than the BaseStringBean used by the
        // login calls.
        params.setUrl(GlobalUrl.API_UPDATE_PASSWORD2)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", account)
                .addParams("validCode", validCode)
                .addParams("validCodeReqNo", validCodeReqNo)
                .addParams("password", password)
                .addParams("newPassword", password)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 登录用户信息
     */
    public void userInfo(IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // Sends a GET with no parameters of its own, and the response is declared as
        // LoginUserBean.
        params.setUrl(GlobalUrl.API_USER_INFO)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LoginUserBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
