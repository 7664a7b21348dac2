/*
 * Wraps three requests for interactive messages: a paged list, deleting one message by id, and
 * resetting the whole window. Each is built with RequestParams against the app API and answered
 * through the caller's IResponseView.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.InteractiveMessageBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 互动消息：分页列表、删除一条、全部已读
 */
public class InteractiveMessageModel extends BaseModel {

    public void getData(String current, String size, IResponseView iResponse) {
        // current and size are passed through as strings without any checks, so the caller alone
        // chooses the page and the page length.
        new RequestParams().setUrl("/front/window/interactiveMessagePage")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("current", current)
                .addParams("size", size)
                .setOnResponseClass(InteractiveMessageBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    public void deleteData(String id, IResponseView iResponse) {
        // The reply is read as BaseBooleanBean, unlike the reset call, which reads BaseStringBean.
        new RequestParams().setUrl("/front/window/deleteInteractiveMessage")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", id)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    public void resetWindowData(IResponseView iResponse) {
        // Sends no parameters, only the endpoint, so the request is not tied to any one message.
        new RequestParams().setUrl("/front/window/resetInteractiveMessage")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
