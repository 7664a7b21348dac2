/*
 * Sends requests about another user: their dynamic feed, remarks, friendship and shared notebooks.
 * Every method follows the same builder chain on a new RequestParams: a GlobalUrl endpoint, a JSON
 * POST, the app API base URL, a response bean class and the caller's IResponseView, ending with
 * request(). The class holds no state, so each call stands alone and callers choose the order.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupSharedBooksBean;
import cn.selritor.note.bean.PersonalDynamicBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

public class PersonalPageModel extends BaseModel {
    /**
     * The paging values are strings and are passed through unchanged. For example, page "1" and
     * limit "20" go out under "page" and "limit", next to the target "id". The response class is
     * PersonalDynamicBean.
     */
    public void getDynamic(String id, String page, String limit,IResponseView iResponse){
        new RequestParams().setUrl(GlobalUrl.API_GET_DYNAMIC_BY_ID)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id",id)
                .addParams("page",page)
                .addParams("limit",limit)
                .setOnResponseClass(PersonalDynamicBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    public void updateRemarks(String friendId, String remarks, IResponseView iResponse){
        // The friend is keyed "friendId", the same key deleteFriend and getFriendSharedNoteBook
        // use. The result is typed as BaseStringBean.
        new RequestParams().setUrl(GlobalUrl.API_UPDATE_REMARKS)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId",friendId)
                .addParams("remarks",remarks)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 删除好友
     * @param userId
     * @param iResponse
     */
    public void deleteFriend(String userId,IResponseView iResponse){
        // The userId argument is sent under "friendId", not "userId", so the wire key matches
        // updateRemarks for the same friend.
        new RequestParams().setUrl(GlobalUrl.API_DELETE_FRIEND)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId",userId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 添加联系人
     * @param userId
     * @param iResponse
     */
    public void addContact(String userId,IResponseView iResponse){
        // Besides the target "userId", both "explain" and "remarks" are filled with the same fixed
        // request text. Callers therefore cannot supply their own message.
        new RequestParams().setUrl(GlobalUrl.API_ADD_CONTACT)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId",userId)
                .addParams("explain","申请成为好友")
                .addParams("remarks","申请成为好友")
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    public void getFriendSharedNoteBook(String id, IResponseView<GroupSharedBooksBean> iResponse){
        // The id argument goes out as "friendId". The listener's type parameter,
        // GroupSharedBooksBean, is the same class given as the response class.
        new RequestParams().setUrl(GlobalUrl.API_GET_GROUP_MEMBER_SHARE_NOTE)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId",id)
                .setOnResponseClass(GroupSharedBooksBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 共享笔记本给好友
     * @param groupId
     * @param bookId 笔记本ID
     * @param friendId 好友ID
     * @param iResponse
     */
    public void addFriendSharedNoteBook(String groupId, String bookId, String friendId, IResponseView<BaseStringBean> iResponse){
        // The three ids are sent as given. "type" is fixed at 5 on every call, so no argument can
        // change it.
        new RequestParams().setUrl(GlobalUrl.API_ADD_GROUP_SHARE_BOOK)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId",groupId)
                .addParams("bookId",bookId)
                .addParams("friendId",friendId)
                .addParams("type",5)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse).request();
    }

}
