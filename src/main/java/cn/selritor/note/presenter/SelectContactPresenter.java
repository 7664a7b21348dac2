/*
 * Sends two group requests from a contact-picking screen and turns each raw string reply into a
 * call on SelectContactView. addGroupMember forwards a JSON body built by the caller, while
 * createGroupCat builds its body from a list of ids. Both pass mContext and an IRequestCallback to
 * the model. Each callback parses the reply itself and treats code 200 as success. Every other
 * outcome, including transport errors, goes to the matching failure method as a text message.
 */
package cn.selritor.note.presenter;

import android.util.ArrayMap;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CreateGroupCatBean;
import cn.selritor.note.model.SelectContactModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.SelectContactView;

import java.util.List;
import java.util.Map;

public class SelectContactPresenter extends BasePresenter<SelectContactView, SelectContactModel> {
    public SelectContactPresenter(SelectContactView mView) {
        super(mView);
    }

    @Override
    public SelectContactModel getModel() {
        return new SelectContactModel();
    }

    /**
     * The json argument goes to the model unchanged, so the caller must supply the full request
     * body.
     */
    public void addGroupMember(String json) {
        mModel.addGroupPeople(json, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HLog.e("请求成功：" + success);
                BaseStringBean body = GsonUtil.fromJson(success, BaseStringBean.class);
                if (mView == null) {
                    return;
                }
                // Only code 200 counts as success; any other code, for example 500, sends the
                // server's message to addGroupMemberFailure instead of the bean.
                if (body.getCode() == 200) {
                    mView.addGroupMemberSuccess(body);
                } else {
                    mView.addGroupMemberFailure(body.getMessage());
                }
            }

            @Override
            public void onError(String message, String success) {
                // The second argument is what is logged and shown to the view here; the first one
                // is not used.
                HLog.e("请求失败：" + success);
                if (mView != null) {
                    mView.addGroupMemberFailure(success);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                HLog.e("请求失败：" + message.getMessage());
                if (mView != null) {
                    mView.addGroupMemberFailure(message.getMessage());
                }
            }
        }, mContext);
    }

    public void createGroupCat(List<String> ids) {
        // The ids are wrapped under the key "ids", so ids ["a","b"] are serialized to
        // {"ids":["a","b"]} before the model sends them.
        Map<String, Object> params = new ArrayMap<>();
        params.put("ids", ids);
        String request = GsonUtil.toJson(params);
        mModel.createGroupCat(request, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HLog.e("请求成功：" + success);
                CreateGroupCatBean body = GsonUtil.fromJson(success, CreateGroupCatBean.class);
                if (mView == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    mView.createGroupCatSuccess(body);
                } else {
                    mView.createGroupCatFailure(body.getMessage());
                }
            }

            @Override
            public void onError(String message, String success) {
                HLog.e("请求失败：" + success);
                if (mView != null) {
                    mView.createGroupCatFailure(success);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                HLog.e("请求失败：" + message.getMessage());
                if (mView != null) {
                    mView.createGroupCatFailure(message.getMessage());
                }
            }
        }, mContext);
    }
}
