/*
 * Both methods are JSON POSTs through RequestParams against BASE_APP_API, and both carry groupId
 * and bookId. One reads the group's share state for the book as ShareNoteGroupBean; the other adds
 * a list of user ids and reads a BaseStringBean.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.ShareNoteGroupBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import java.util.List;

/**
 * The group members a note book is shared with, and sharing it with chosen members.
 */
public class ShareNote2MembersModel extends BaseModel {

    /**
     * Sends only groupId and bookId; the reply type is ShareNoteGroupBean.
     */
    public void getShareInfos(String noteBookId, String groupId, IResponseView<ShareNoteGroupBean> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_GET_GROUP_MEMBER_SHARE_NOTE)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("bookId", noteBookId)
                .setOnResponseClass(ShareNoteGroupBean.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * Posts to the same endpoint as ShareNoteModel.shareNoteBook2Group, but it sends the member
     * list under userIds and no type. peoples is handed to addParams as the list itself.
     */
    public void doShareNote(List<String> peoples, String groupId, String noteBookId, IResponseView<BaseStringBean> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_ADD_GROUP_SHARE_BOOK)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("bookId", noteBookId)
                .addParams("userIds", peoples)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse).request();
    }
}
