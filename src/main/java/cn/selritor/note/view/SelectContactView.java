/*
 * Paired success and failure callbacks for the addGroupMember and createGroupCat requests; each
 * failure passes only a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CreateGroupCatBean;

public interface SelectContactView extends IBaseView {
    void addGroupMemberSuccess(BaseStringBean bean);

    void addGroupMemberFailure(String msg);

    void createGroupCatSuccess(CreateGroupCatBean bean);

    void createGroupCatFailure(String msg);
}
