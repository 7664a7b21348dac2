/*
 * Both methods post groupId, bookId and a type to one share endpoint. They differ only in who
 * picks the type and in how the reply is typed, so a change to that endpoint's body affects both.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseObjectBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * Shares a note book with a group, or stops sharing it (share type 0).
 */
public class ShareNoteModel extends BaseModel {

    /**
     * shareType is passed through unchanged. A value of 0 sends the same body as
     * closeShareNoteBookGroup but reads the reply as BaseStringBean.
     */
    public void shareNoteBook2Group(String bookId, String groupId, int shareType, IResponseView<BaseStringBean> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_ADD_GROUP_SHARE_BOOK)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("bookId", bookId)
                .addParams("type", shareType)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * Fixes type at 0, reads the reply as BaseObjectBean, and sends noteGroupId under the key
     * groupId.
     */
    public void closeShareNoteBookGroup(String noteBookId, String noteGroupId, IResponseView<BaseObjectBean> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_ADD_GROUP_SHARE_BOOK)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", noteGroupId)
                .addParams("bookId", noteBookId)
                .addParams("type", 0)
                .setOnResponseClass(BaseObjectBean.class)
                .setOnResponse(iResponse).request();
    }
}
