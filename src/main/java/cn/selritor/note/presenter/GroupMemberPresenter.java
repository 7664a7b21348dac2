/*
 * Loads a group's member list and transfers a group, each through one asynchronous model call
 * whose callback reports success or failure to the view. Both success paths log the whole response
 * serialized to JSON via GsonUtil, and both failure paths log the code and message before giving
 * the view only the message.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupMemberBean;
import cn.selritor.note.model.GroupMemberModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.GroupMemberView;

public class GroupMemberPresenter extends BasePresenter<GroupMemberView, GroupMemberModel> {
    public GroupMemberPresenter(GroupMemberView mView) {
        super(mView);
    }

    @Override
    public GroupMemberModel getModel() {
        return new GroupMemberModel();
    }

    public void getGroupMember(String groupId) {
        mModel.getGroupMember(groupId, new IResponseView<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean data) {
                super.onSuccess(data);
                // Without braces only the view call depends on the null check; the log line below
                // runs even when mView is null.
                if (mView != null)
                    mView.getGroupMemberSuccess(data);
                HLog.e("数据请求成功：" + GsonUtil.toJson(data));
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.getGroupMemberFailure(errorMsg);
                }
            }
        });
    }

    /**
     * groupId and personnelId go to the model unchanged, and on success the view receives the raw
     * BaseStringBean.
     */
    public void transferGroup(String groupId, String personnelId) {
        mModel.transferGroup(groupId, personnelId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView != null)
                    mView.transferGroupSuccess(data);
                HLog.e("数据请求成功：" + GsonUtil.toJson(data));
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null)
                    mView.transferGroupFailure(errorMsg);
            }
        });
    }
}
