/*
 * Result of creating a team; failure also returns the group name.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.ServerUserGroupBean;

public interface CreateTeamNewView extends IBaseView {
    void createTeamSuccess(ServerUserGroupBean data);

    void createTeamFailure(String message, String groupName);

}
