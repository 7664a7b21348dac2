/*
 * Bridges a group-management screen and its model: each public method starts one asynchronous
 * model request for a group id and hands the outcome back to the view through a callback that runs
 * when the request finishes. Every success and failure path checks mView for null first, so a
 * callback that arrives while no view is set is dropped instead of throwing. Failures are logged
 * with both code and message, but only the message reaches the view.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupManagerStatusBean;
import cn.selritor.note.bean.GroupManagerStatusSetBean;
import cn.selritor.note.model.GroupManagerModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.GroupManagerView;

public class GroupManagerPresenter extends BasePresenter<GroupManagerView, GroupManagerModel> {

    public GroupManagerPresenter(GroupManagerView mView) {
        super(mView);
    }

    /**
     * Returns a new model on each call rather than a cached one.
     */
    @Override
    public GroupManagerModel getModel() {
        return new GroupManagerModel();
    }

    public void getGroupManagerStatus(String groupId) {
        mModel.getGroupManagerStatus(groupId, new IResponseView<GroupManagerStatusBean>() {
            @Override
            public void onSuccess(GroupManagerStatusBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.getGroupManagerStatusSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.getGroupManagerStatusFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The view receives only the boolean from bean.isData() together with the type argument
     * captured by the anonymous callback, so it knows which status was requested without the
     * response having to echo it.
     */
    public void setGroupManagerStatus(String groupId, String type) {
        mModel.setGroupManagerStatus(groupId, type, new IResponseView<GroupManagerStatusSetBean>() {
            @Override
            public void onSuccess(GroupManagerStatusSetBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.setGroupManagerStatusSuccess(bean.isData(), type);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.setGroupManagerStatusFailure(errorMsg);
                }
            }
        });
    }

    /**
     * On success the group id captured from the argument is passed back along with the response,
     * so the view knows which group the result refers to.
     */
    public void disbandGroup(String groupId) {
        mModel.disbandGroup(groupId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.disbandGroupSuccess(bean,groupId);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.disbandGroupFailure(errorMsg);
                }
            }
        });
    }
}
