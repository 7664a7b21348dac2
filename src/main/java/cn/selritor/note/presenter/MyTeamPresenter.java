/*
 * Loads the user's team data for a given type, logging the full response as JSON on success and
 * the code and message on failure before reporting to the view when mView is non-null.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.MyCreateJoinTeamBean;
import cn.selritor.note.model.MyTeamModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.MyTeamView;

public class MyTeamPresenter extends BasePresenter<MyTeamView, MyTeamModel> {

    public MyTeamPresenter(MyTeamView mView) {
        super(mView);
    }

    @Override
    public MyTeamModel getModel() {
        return new MyTeamModel();
    }

    /**
     * type is forwarded unchanged with no check of its value here, and the view gets the bean as
     * returned.
     */
    public void getMyTeamData(String type) {
        mModel.getMyTeamData(type, new IResponseView<MyCreateJoinTeamBean>() {
            @Override
            public void onSuccess(MyCreateJoinTeamBean bean) {
                super.onSuccess(bean);
                HLog.e("数据请求成功："+ GsonUtil.toJson(bean));
                if (mView != null) {
                    mView.getMyTeamSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.getMyTeamFailure(errorMsg);
                }
            }
        });
    }
}
