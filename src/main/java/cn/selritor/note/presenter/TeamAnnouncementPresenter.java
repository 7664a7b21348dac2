/*
 * Reads and manages a group's announcements: getTeamAnnouncement loads them for a group id,
 * topTeamAnnouncement pins or unpins one notice, and deleteTeamAnnouncement removes one. All three
 * follow the same pattern. They call the superclass handler, log failures with retCode and
 * errorMsg, and call the matching TeamAnnouncementView method only if mView is not null. Success
 * passes the reply bean through unchanged.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.TeamAnnouncementBean;
import cn.selritor.note.model.TeamAnnouncementModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.TeamAnnouncementView;

public class TeamAnnouncementPresenter extends BasePresenter<TeamAnnouncementView, TeamAnnouncementModel> {
    public TeamAnnouncementPresenter(TeamAnnouncementView mView) {
        super(mView);
    }

    @Override
    public TeamAnnouncementModel getModel() {
        return new TeamAnnouncementModel();
    }

    public void getTeamAnnouncement(String groupId) {
        mModel.getTeamAnnouncement(groupId, new IResponseView<TeamAnnouncementBean>() {
            @Override
            public void onSuccess(TeamAnnouncementBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    mView.getTeamAnnouncementSuccess(data);
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                HLog.e("数据请求失败：" + retCode + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.getTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }


    /**
     * isTopping is an int that is logged with the notice id before the request and then sent to
     * the model as given; this method does not restrict its values.
     */
    public void topTeamAnnouncement(String noteGroupNoticeId, int isTopping) {
        HLog.e("noteGroupNoticeId:" + noteGroupNoticeId + "  isTopping:" + isTopping);
        mModel.topTeamAnnouncement(noteGroupNoticeId, isTopping, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    // The view receives only the BaseStringBean reply; neither the notice id nor
                    // isTopping is passed back with it.
                    mView.topTeamAnnouncementSuccess(data);
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                HLog.e("数据请求失败：" + retCode + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.topTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }


    public void deleteTeamAnnouncement(String noteGroupNoticeId) {

        // Only the notice id identifies what to delete; no group id is sent.
        mModel.deleteTeamAnnouncement(noteGroupNoticeId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    // As with topping, the view gets the reply but not the id of the deleted
                    // notice.
                    mView.deleteTeamAnnouncementSuccess(data);
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                HLog.e("数据请求失败：" + retCode + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.deleteTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }

}
