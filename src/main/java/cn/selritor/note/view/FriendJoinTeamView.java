/*
 * Receives all team info as a FriendJoinTeamBean or a failure message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.FriendJoinTeamBean;

public interface FriendJoinTeamView extends IBaseView{
    void getAllTeamInfoSuccess(FriendJoinTeamBean data);
    void getAllTeamInfoFailure(String msg);
}
