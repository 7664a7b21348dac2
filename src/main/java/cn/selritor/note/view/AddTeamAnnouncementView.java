/*
 * Results of adding or editing a team announcement; editing has only a success method.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;

public interface AddTeamAnnouncementView extends IBaseView {
    void addTeamAnnouncementSuccess(BaseStringBean baseStringBean);

    void addTeamAnnouncementFailure(String msg);

    void editTeamAnnouncementSuccess(BaseStringBean baseStringBean);
}
