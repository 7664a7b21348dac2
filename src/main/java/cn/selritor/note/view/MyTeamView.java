/*
 * Success and failure callbacks for a team-list request; the failure passes only a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.MyCreateJoinTeamBean;

public interface MyTeamView extends IBaseView{
    void getMyTeamSuccess(MyCreateJoinTeamBean bean);

    void getMyTeamFailure(String msg);
}
