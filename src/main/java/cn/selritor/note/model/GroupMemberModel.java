/*
 * Issues two requests: the group member list query and the group ownership transfer. Each is a
 * single request to the app API, with the caller's IResponseView as the callback.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupMemberBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 群成员、转让群
 */
public class GroupMemberModel extends BaseModel {

    public void getGroupMember(String groupId, IResponseView iResponse) {
        // A GET keyed only by groupId, with the reply read into GroupMemberBean.
        new RequestParams().setUrl("/front/group/getGroupUserList")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(GroupMemberBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    public void transferGroup(String groupId, String personnelId, IResponseView iResponse) {
        // Posts JSON with the group and the member who is to receive it, the member sent under the
        // key personnelId. The reply is read as BaseStringBean.
        new RequestParams().setUrl("/front/group/transferGroup")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("personnelId", personnelId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
