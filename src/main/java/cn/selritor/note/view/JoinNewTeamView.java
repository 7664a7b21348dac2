/*
 * Results of joining a team and of fetching a group's info, each as a bean or a failure message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.JoinTeamGetGroupInfoBean;
import cn.selritor.note.bean.ServerUserGroupBean;

public interface JoinNewTeamView extends IBaseView {
    void joinNewTeamSuccess(ServerUserGroupBean data);

    void joinNewTeamFailure(String message);

    void getGroupInfoSuccess(JoinTeamGetGroupInfoBean data);

    void getGroupInfoFailure(String message);
}
