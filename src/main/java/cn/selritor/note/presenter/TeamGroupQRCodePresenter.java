/*
 * Requests a team code for a group through TeamGroupQRCodeModel and passes the CreateTeamCodeBean
 * to the view's onCodeSuccess, or errorMsg to onCodeFail.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.CreateTeamCodeBean;
import cn.selritor.note.model.TeamGroupQRCodeModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.TeamGroupQRCodeView;

public class TeamGroupQRCodePresenter extends BasePresenter<TeamGroupQRCodeView, TeamGroupQRCodeModel> {
    public TeamGroupQRCodePresenter(TeamGroupQRCodeView mView) {
        super(mView);
    }

    @Override
    public TeamGroupQRCodeModel getModel() {
        return new TeamGroupQRCodeModel();
    }

    /**
     * Same request as createTeamCode in TeamCodePresenter, but failures are not logged here and
     * the view methods differ; a null mView silently drops the reply.
     */
    public void createTeamCode(String groupId) {
        mModel.createTeamCode(groupId, new IResponseView<CreateTeamCodeBean>() {
            @Override
            public void onSuccess(CreateTeamCodeBean data) {
                super.onSuccess(data);

                if (mView != null) {
                    mView.onCodeSuccess(data);
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);

                if (mView != null) {
                    mView.onCodeFail(errorMsg);
                }
            }
        });
    }
}
