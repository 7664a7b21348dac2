/*
 * Logs out with one GET through RequestParams and reads the reply as BaseBean.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 系统设置-数据请求
 */
public class SystemSettingModel extends BaseModel {

    /**
     * 退出登录
     */
    public void logout(IResponseView iResponse) {
        // No parameters are added; the relative path resolves against BASE_APP_API, and the result
        // goes to the IResponseView.
        new RequestParams().setUrl(GlobalUrl.API_LOGOUT_JC)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
