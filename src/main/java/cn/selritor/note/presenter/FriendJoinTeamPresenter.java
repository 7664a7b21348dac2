/*
 * Fetches the teams that a given user belongs to with one GET request. It hands the parsed
 * FriendJoinTeamBean or the error message to the view, and drops either one if destroy has already
 * cleared mView. No state is kept, so each getAllTeamInfo call starts a new request whose reply
 * may arrive in any order.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.FriendJoinTeamBean;
import cn.selritor.note.model.BaseModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.view.FriendJoinTeamView;

/**
 * 好友加入的所有团队
 */
public class FriendJoinTeamPresenter extends BasePresenter<FriendJoinTeamView, BaseModel> {

    public FriendJoinTeamPresenter(FriendJoinTeamView mView) {
        super(mView);
    }

    @Override
    public BaseModel getModel() {
        return new BaseModel();
    }

    public void getAllTeamInfo(String userId) {
        // The caller's userId is sent under the parameter name friendId. The error code is dropped
        // and only the message reaches the view.
        new RequestParams().setUrl("/front/group/getFriendTeamList")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", userId)
                .setOnResponseClass(FriendJoinTeamBean.class)
                .setOnResponse(new IResponseView<FriendJoinTeamBean>() {
                    @Override
                    public void onSuccess(FriendJoinTeamBean bean) {
                        if (mView != null) {
                            mView.getAllTeamInfoSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (mView != null) {
                            mView.getAllTeamInfoFailure(errorMsg);
                        }
                    }
                })
                .request();
    }
}
