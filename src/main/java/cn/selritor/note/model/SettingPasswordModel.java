/*
 * Resets the password in two requests: a GET that sends a code to the phone, then a JSON POST with
 * the phone, that code and the new password. Both use RequestParams against BASE_APP_API.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.UpdateStatusBean;
import cn.selritor.note.bean.VerificationCodeBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 修改密码-数据请求
 */
public class SettingPasswordModel extends BaseModel {

    /**
     * 修改密码-发送验证码
     */
    public void getVerificationCode(String phone, IResponseView iResponse) {
        // Uses the same endpoint and parameter as LoginModel2.getVerificationCodePwd and reads the
        // reply as VerificationCodeBean.
        new RequestParams().setUrl(GlobalUrl.API_GET_VERIFICATION3)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone)
                .setOnResponseClass(VerificationCodeBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 修改密码
     */
    public void resetUserPassWord(String phone, String validCode, String password, IResponseView iResponse) {
        // The single password argument is sent under both password and newPassword, and the reply
        // is read as UpdateStatusBean.
        new RequestParams().setUrl(GlobalUrl.API_UPDATE_PASSWORD2)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone)
                .addParams("validCode", validCode)
                .addParams("password", password)
                .addParams("newPassword", password)
                .setOnResponseClass(UpdateStatusBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
