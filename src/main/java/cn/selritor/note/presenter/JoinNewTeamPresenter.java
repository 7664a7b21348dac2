/*
 * Supports joining a team in two separate requests: getGroupInfo looks up a group by a team code,
 * and joinNewTeam joins by group id. Each hands its response bean to the view on success, or logs
 * the error code and message and passes only the message on failure, skipping the view when mView
 * is null.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.JoinTeamGetGroupInfoBean;
import cn.selritor.note.bean.ServerUserGroupBean;
import cn.selritor.note.model.JoinNewTeamModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.JoinNewTeamView;

public class JoinNewTeamPresenter extends BasePresenter<JoinNewTeamView, JoinNewTeamModel> {

    public JoinNewTeamPresenter(JoinNewTeamView mView) {
        super(mView);
    }

    @Override
    public JoinNewTeamModel getModel() {
        return new JoinNewTeamModel();
    }

    /**
     * Takes a group id, not the team code used by getGroupInfo; the view receives the
     * ServerUserGroupBean as returned.
     */
    public void joinNewTeam(String groupId) {
        mModel.joinNewTeam(groupId, new IResponseView<ServerUserGroupBean>() {
            @Override
            public void onSuccess(ServerUserGroupBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.joinNewTeamSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.joinNewTeamFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The team code goes to the model unchanged, and the JoinTeamGetGroupInfoBean that comes back
     * is handed to the view without inspection.
     */
    public void getGroupInfo(String teamCode) {
        mModel.getGroupInfo(teamCode, new IResponseView<JoinTeamGetGroupInfoBean>() {
            @Override
            public void onSuccess(JoinTeamGetGroupInfoBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.getGroupInfoSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.getGroupInfoFailure(errorMsg);
                }
            }
        });
    }
}
