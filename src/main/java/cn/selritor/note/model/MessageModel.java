/*
 * Posts a MessageGroupIdBean as JSON to the user-or-group info endpoint through NetUtils; the
 * callback gets the raw reply.
 */
package cn.selritor.note.model;

import android.content.Context;

import cn.selritor.note.bean.MessageGroupIdBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.NetUtils;
import cn.selritor.note.util.GsonUtil;

/**
 * 消息列表：会话对象（好友、群、团队）的名称和头像
 */
public class MessageModel extends BaseModel {

    /**
     * 获取群信息
     */
    public void getGroupInfo(MessageGroupIdBean bean, IRequestCallback callback, Context mContext) {
        // GsonUtil turns the bean into JSON before it is posted.
        NetUtils.getInstance().post(GlobalUrl.BASE_URL + "/front/group/getUserOrGroupInfo", GsonUtil.toJson(bean), callback, mContext);
    }
}
