/*
 * Loads a group's member list and removes members from a group. Loading uses the typed
 * IResponseView callback like the other presenters, while removal uses IRequestCallback with the
 * raw response string, so this presenter parses the JSON and checks the status code itself.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.MemberListBean;
import cn.selritor.note.model.MemberListModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.MemberListView;

public class MemberListPresenter extends BasePresenter<MemberListView, MemberListModel> {

    public MemberListPresenter(MemberListView mView) {
        super(mView);
    }

    @Override
    public MemberListModel getModel() {
        return new MemberListModel();
    }

    public void getData(String groupId) {
        mModel.getData(groupId, new IResponseView<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean bean) {
                super.onSuccess(bean);
                HLog.e("数据请求成功："+GsonUtil.toJson(bean));

                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.getDataFailure(errorMsg);
                }
            }
        });
    }

    /**
     * json goes to the model unchanged, together with the mContext inherited from the base
     * presenter.
     */
    public void removeGroupMember(String json) {
        mModel.removeGroupPeople(json, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HLog.e("请求成功：" + success);
                BaseStringBean bean = GsonUtil.fromJson(success, BaseStringBean.class);
                if (mView == null) {
                    return;
                }
                // Code 200 counts as success; any other code, for example 500, routes
                // bean.getMessage() to removeGroupMemberFailure, so a delivered response can still
                // end in failure.
                if (bean.getCode() == 200) {
                    mView.removeGroupMemberSuccess(bean);
                } else {
                    mView.removeGroupMemberFailure(bean.getMessage());
                }
            }

            @Override
            public void onError(String message, String success) {
                // The second argument, named success, is both logged and sent to the view as
                // failure text; message is not used.
                HLog.e("请求失败：" + success);
                if (mView != null) {
                    mView.removeGroupMemberFailure(success);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                // getMessage() on a Throwable can be null, in which case the log ends in "null"
                // and the view receives null.
                HLog.e("请求失败：" + message.getMessage());
                if (mView != null) {
                    mView.removeGroupMemberFailure(message.getMessage());
                }
            }
        }, mContext);
    }
}
