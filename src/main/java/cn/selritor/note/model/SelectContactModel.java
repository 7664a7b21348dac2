/*
 * Adds people to a group or creates a group by posting a JSON string the caller has already built
 * through NetUtils to BASE_URL plus the path.
 */
package cn.selritor.note.model;

import android.content.Context;

import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.NetUtils;

/**
 * 选择联系人：加入群、创建群
 */
public class SelectContactModel extends BaseModel {

    /**
     * json: AddGroupPeopleBean（groupId、ids）
     */
    public void addGroupPeople(String json, IRequestCallback callback, Context mContext) {
        // The JSON is posted unchanged, and the callback gets the raw reply.
        NetUtils.getInstance().post(GlobalUrl.BASE_URL + "/front/group/addGroupUser", json, callback, mContext);
    }

    /**
     * json: {"ids":[...]}
     */
    public void createGroupCat(String json, IRequestCallback callback, Context mContext) {
        // Follows the same pattern, posting to the create endpoint.
        NetUtils.getInstance().post(GlobalUrl.BASE_URL + "/front/group/createGroup", json, callback, mContext);
    }
}
