/*
 * Results of loading group members and of transferring the group, each as a bean or failure
 * message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupMemberBean;

public interface GroupMemberView extends IBaseView {
    void getGroupMemberSuccess(GroupMemberBean data);

    void getGroupMemberFailure(String msg);

    void transferGroupSuccess(BaseStringBean data);

    void transferGroupFailure(String msg);
}
