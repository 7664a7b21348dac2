/*
 * Result of creating a team: a CreateTeamBean or a failure message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.CreateTeamBean;

public interface CreateTeamView extends IBaseView {
    void createTeamSuccess(CreateTeamBean data);

    void createTeamFailure(String message);

}
