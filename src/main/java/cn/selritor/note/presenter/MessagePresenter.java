/*
 * Fetches group info through the raw-string IRequestCallback, parsing the JSON into
 * MessageGroupInfoBean and treating code 200 as success and any other code as a failure carrying
 * the server message. Error responses and thrown failures also end in getGroupInfoFailure, so the
 * view has a single failure path.
 */
package cn.selritor.note.presenter;

import android.content.Context;

import cn.selritor.note.bean.MessageGroupIdBean;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.model.MessageModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.MessageView;

import okhttp3.Call;

public class MessagePresenter extends BasePresenter<MessageView, MessageModel> {
    private Call groupInfoCall;

    public MessagePresenter(MessageView mView) {
        super(mView);
    }

    @Override
    public MessageModel getModel() {
        return new MessageModel();
    }

    /**
     * 获取群信息
     */
    public void getGroupInfo(MessageGroupIdBean bean, Context mContext) {
        // The mContext argument is what the model receives, not any inherited context field.
        mModel.getGroupInfo(bean, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                MessageGroupInfoBean bean = GsonUtil.fromJson(success, MessageGroupInfoBean.class);
                if (mView != null) {
                    if (bean.getCode() == 200) {
                        mView.getGroupInfoSuccess(bean);
                    } else {
                        mView.getGroupInfoFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                // The first argument, message, is forwarded to the view; the second is ignored.
                if (mView != null) {
                    mView.getGroupInfoFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.getGroupInfoFailure(message.getMessage());
                }
            }
        }, mContext);

    }
}
