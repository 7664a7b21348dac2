/*
 * Sends group-setting requests: reading the settings, changing one setting by type, and dissolving
 * a group. Each method builds one RequestParams against the app API base, names the class the
 * reply is read into, and passes the caller's IResponseView as the callback. Results reach the
 * caller only through that callback.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupManagerStatusBean;
import cn.selritor.note.bean.GroupManagerStatusSetBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 群管理
 */
public class GroupManagerModel extends BaseModel {

    public void getGroupManagerStatus(String groupId, IResponseView iResponse) {
        // A GET with groupId as its only parameter. The reply is declared as
        // GroupManagerStatusBean.
        new RequestParams().setUrl("/front/group/getGroupSetting")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(GroupManagerStatusBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * type 1 仅群主可添加成员，2 允许成员分享群，3 入群验证，4 全员禁言
     */
    public void setGroupManagerStatus(String groupId, String type, IResponseView iResponse) {
        // type is sent as a String in a JSON POST, so callers pass the setting number as text.
        new RequestParams().setUrl("/front/group/updateGroupSetting")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("type", type)
                .setOnResponseClass(GroupManagerStatusSetBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 解散群
     */
    public void disbandGroup(String groupId, IResponseView iResponse) {
        // The reply is read as BaseStringBean. Nothing on the client side is changed by this
        // method.
        new RequestParams().setUrl("/front/group/dismissGroup")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
