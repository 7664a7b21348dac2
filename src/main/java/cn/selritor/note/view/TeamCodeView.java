/*
 * Success and failure callbacks for creating a team code; the success receives a
 * CreateTeamCodeBean.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.CreateTeamCodeBean;

public interface TeamCodeView extends IBaseView {
    void createTeamCodeSuccess(CreateTeamCodeBean bean);

    void createTeamCodeFailure(String msg);
}
