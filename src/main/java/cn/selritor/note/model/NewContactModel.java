/*
 * Sends the contact-request calls. Each method builds a fresh RequestParams with a GlobalUrl
 * endpoint, a JSON POST method, the app API base URL, a response bean class and the caller's
 * IResponseView, then calls request(). No fields are kept, so the calls are independent and can
 * run in any order.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.NewContactBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

public class NewContactModel extends BaseModel {
    /**
     * 新加好友信息
     * @param iResponse
     */
    public void getNewContactList(IResponseView iResponse){
        // No body parameters are added. The response class is NewContactBean, while the other two
        // calls use BaseStringBean.
        new RequestParams().setUrl(GlobalUrl.API_GET_NEW_CONTACT_LIST)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(NewContactBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 接受加为好友申请
     * @param id
     * @param iResponse
     */
    public void agreeApply(int id, IResponseView iResponse){
        // The int id is sent under the key "id".
        new RequestParams().setUrl(GlobalUrl.API_AGREE_APPLY)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id",id)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 接受加为好友申请,删除通知
     * @param noticeId
     * @param iResponse
     */
    public void deletedNotice(int noticeId, IResponseView iResponse){
        // The key here is "noticeId", and the call goes to the delete endpoint rather than the
        // agree endpoint.
        new RequestParams().setUrl(GlobalUrl.API_DELETE_APPLY)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("noticeId",noticeId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
