/*
 * Loads a team's member list through RequestParams, and removes members by posting a JSON string
 * the caller has already built through NetUtils.
 */
package cn.selritor.note.model;

import android.content.Context;

import cn.selritor.note.bean.MemberListBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.NetUtils;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 团队成员列表、移除成员
 */
public class MemberListModel extends BaseModel {

    /**
     * Sends a GET with groupId as its only parameter; the relative path resolves against
     * BASE_APP_API and the reply is read as MemberListBean.
     */
    public void getData(String groupId, IResponseView iResponse) {
        new RequestParams().setUrl("/front/group/getGroupUserList")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(MemberListBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * json: AddGroupPeopleBean（groupId、ids）
     */
    public void removeGroupPeople(String json, IRequestCallback callback, Context mContext) {
        // The JSON is posted unchanged to BASE_URL plus the path, and the callback receives the
        // raw reply.
        NetUtils.getInstance().post(GlobalUrl.BASE_URL + "/front/group/removeGroupUser", json, callback, mContext);
    }
}
