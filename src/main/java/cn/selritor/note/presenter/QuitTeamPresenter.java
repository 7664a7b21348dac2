/*
 * Sends a request to leave a team group and reports the outcome to QuitTeamView, passing the same
 * group back on success so the view can tell which one was left.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.model.QuitTeamModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.QuitTeamView;

/**
 * <p/>
 * 退出团队
 */

public class QuitTeamPresenter extends BasePresenter<QuitTeamView, QuitTeamModel> {

    public QuitTeamPresenter(QuitTeamView mView) {
        super(mView);
    }

    @Override
    public QuitTeamModel getModel() {
        return new QuitTeamModel();
    }

    public void quitTeam(final UserGroupBean groupBean) {
        // The group's id is turned into a string by concatenation, since the model's quitTeam
        // takes a string ID.
        mModel.quitTeam("" + groupBean.getId(), new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                // The default IResponseView handling runs first, then the view is told.
                super.onSuccess(bean);
                if (mView != null) {
                    mView.quitTeamSuccess(groupBean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.quitTeamFail(errorMsg);
                }

            }
        });
    }

}
