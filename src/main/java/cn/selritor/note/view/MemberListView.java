/*
 * Paired success and failure callbacks for loading a member list and removing a group member; each
 * failure passes only a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.MemberListBean;

public interface MemberListView   extends IBaseView{
    void getDataSuccess(MemberListBean bean);

    void getDataFailure(String msg);

    void removeGroupMemberSuccess(BaseStringBean bean);

    void removeGroupMemberFailure(String msg);
}
