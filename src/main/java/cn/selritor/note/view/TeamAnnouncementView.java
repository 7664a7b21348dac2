/*
 * Callbacks for loading, pinning to top and deleting team announcements. Each operation has a
 * success taking a bean and a failure taking a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.TeamAnnouncementBean;

public interface TeamAnnouncementView extends IBaseView {
    void getTeamAnnouncementSuccess(TeamAnnouncementBean bean);

    void getTeamAnnouncementFailure(String msg);


    void topTeamAnnouncementSuccess(BaseStringBean bean);

    void topTeamAnnouncementFailure(String msg);


    void deleteTeamAnnouncementSuccess(BaseStringBean bean);

    void deleteTeamAnnouncementFailure(String msg);

}
