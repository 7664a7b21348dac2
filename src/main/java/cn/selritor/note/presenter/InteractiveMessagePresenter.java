/*
 * Fetches a page of interactive messages, deletes one message and resets window data, each by one
 * asynchronous model call whose callback forwards the result or the error message to the view when
 * mView is non-null. The paging arguments and the id travel to the model unchanged as strings.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.InteractiveMessageBean;
import cn.selritor.note.model.InteractiveMessageModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.InteractiveMessageView;

public class InteractiveMessagePresenter extends BasePresenter<InteractiveMessageView, InteractiveMessageModel> {

    private int count = 0;

    public InteractiveMessagePresenter(InteractiveMessageView mView) {
        super(mView);
    }

    @Override
    public InteractiveMessageModel getModel() {
        return new InteractiveMessageModel();
    }

    /**
     * current and size are handed to the model as strings with no parsing or range check in this
     * presenter, so any validation of them happens outside it.
     */
    public void getData(String current, String size) {
        mModel.getData(current, size, new IResponseView<InteractiveMessageBean>() {
            @Override
            public void onSuccess(InteractiveMessageBean bean) {
                super.onSuccess(bean);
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
     * The id captured from the argument is returned to the view with the response, so the view
     * knows which message the result belongs to.
     */
    public void deleteData(String id) {
        mModel.deleteData(id, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean bean) {
                super.onSuccess(bean);

                if (mView != null) {
                    mView.deleteSuccess(bean, id);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.deleteFailure(errorMsg);
                }
            }
        });
    }

    public void resetWindowData() {
        mModel.resetWindowData(new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.resetSuccessAll(bean);
                }
            }

            // Unlike the other failure handlers in this presenter, this one does not log through
            // HLog before notifying the view.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.resetFailure(errorMsg);
                }
            }
        });
    }

}
