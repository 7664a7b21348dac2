/*
 * Receives results for adding a contact, joining a team, fetching group info and creating a team
 * code; each has a success method with the parsed bean and a failure method with a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CreateTeamCodeBean;
import cn.selritor.note.bean.JoinTeamGetGroupInfoBean;
import cn.selritor.note.bean.ServerUserGroupBean;

public interface AddContactView extends IBaseView {
    void addContactSuccess(BaseStringBean data);

    void addContactFailure(String message);

    void joinNewTeamSuccess(ServerUserGroupBean data);

    void joinNewTeamFailure(String message);

    void getGroupInfoSuccess(JoinTeamGetGroupInfoBean data);

    void getGroupInfoFailure(String message);

    void createTeamCodeSuccess(CreateTeamCodeBean data);

    void createTeamCodeFailure(String message);
}
