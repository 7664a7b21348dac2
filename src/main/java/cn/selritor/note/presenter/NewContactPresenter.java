/*
 * Presenter for the new-contact screen. Each public method sends one request through
 * NewContactModel and turns the model's IResponseView callback into a success or failure call on
 * NewContactView. getNewContactList loads the whole list. agreeApply and deletedNotice act on one
 * entry by id and hand the caller's list position back unchanged with the result, so the view
 * learns which row the reply belongs to. A reply is dropped if mView is null when it arrives.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.NewContactBean;
import cn.selritor.note.model.NewContactModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.NewContactView;

public class NewContactPresenter extends BasePresenter<NewContactView,NewContactModel> {

    public NewContactPresenter(NewContactView mView) {
        super(mView);
    }

    @Override
    public NewContactModel getModel() {
        return new NewContactModel();
    }

    public void getNewContactList(){
        mModel.getNewContactList(new IResponseView<NewContactBean>(){
            @Override
            public void onSuccess(NewContactBean data) {
                super.onSuccess(data);
                if(mView != null){
                    mView.getNewContactListSuccess(data);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // This is the one failure path here that does not log through HLog; only errorMsg
                // reaches the view and the code is discarded.
                if(mView != null){
                    mView.getNewContactListFailure(errorMsg);
                }
            }
        });
    }

    /**
     * position is never sent to the model; the callback only captures it and passes it back, so
     * agreeApply(17, 3) reports success or failure for row 3 while the server sees only id 17.
     */
    public void agreeApply(int id,int position){
        mModel.agreeApply(id,new IResponseView<BaseStringBean>(){
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if(mView != null){
                    mView.agreeApplySuccess(bean,position);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // The code and message are logged together, but the view is given only errorMsg.
                HLog.e("数据请求失败："+code+"  errorMsg:"+errorMsg);
                if(mView != null){
                    mView.agreeApplyFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Works like agreeApply: id goes to the model, and position is returned untouched with
     * deletedNoticeSuccess.
     */
    public void deletedNotice(int id,int position){
        mModel.deletedNotice(id,new IResponseView<BaseStringBean>(){
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if(mView != null){ 
                    mView.deletedNoticeSuccess(bean,position);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败："+code+"  errorMsg:"+errorMsg);
                if(mView != null){
                    mView.deletedNoticeFailure(errorMsg);
                }
            }
        });
    }
}
