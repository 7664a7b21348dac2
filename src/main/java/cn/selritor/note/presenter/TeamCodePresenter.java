/*
 * Asks the model to create a team code for a group and hands the resulting CreateTeamCodeBean to
 * TeamCodeView. On failure it logs errorMsg with retCode and then passes errorMsg to the view.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.CreateTeamCodeBean;
import cn.selritor.note.model.TeamCodeModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.TeamCodeView;

public class TeamCodePresenter extends BasePresenter<TeamCodeView, TeamCodeModel> {
    public TeamCodePresenter(TeamCodeView mView) {
        super(mView);
    }

    @Override
    public TeamCodeModel getModel() {
        return new TeamCodeModel();
    }

    public void createTeamCode(String groupId) {
        mModel.createTeamCode(groupId, new IResponseView<CreateTeamCodeBean>() {
            @Override
            public void onSuccess(CreateTeamCodeBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    // The whole bean is passed on, and the call is skipped when mView is null, so
                    // a reply that arrives without a view is dropped.
                    mView.createTeamCodeSuccess(data);
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                HLog.e("数据请求失败：" + retCode + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.createTeamCodeFailure(errorMsg);
                }
            }
        });
    }

}
