/*
 * Success and failure callbacks for quitting a team; the success receives a UserGroupBean.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.UserGroupBean;

public interface QuitTeamView extends IBaseView {
    void quitTeamSuccess(UserGroupBean bean);

    void quitTeamFail(String msg);
}
