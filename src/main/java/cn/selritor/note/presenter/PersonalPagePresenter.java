/*
 * Presenter for a user's personal page. Each method sends one PersonalPageModel request and routes
 * the IResponseView result to the matching PersonalPageView callback. The requests cover dynamics,
 * remark updates, friend deletion, adding a contact, and reading or adding shared notebooks. Calls
 * are independent and nothing is stored between them. Every callback checks mView for null, and
 * most failure paths log the code and message through HLog before passing only the message on.
 * getSharedBooks is the only method with a precondition: it sends nothing while UserManager has no
 * current group id.
 */
package cn.selritor.note.presenter;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupSharedBooksBean;
import cn.selritor.note.bean.PersonalDynamicBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.model.PersonalPageModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.PersonalPageView;

public class PersonalPagePresenter extends BasePresenter<PersonalPageView,PersonalPageModel> {

    public PersonalPagePresenter(PersonalPageView mView) {
        super(mView);
    }

    @Override
    public PersonalPageModel getModel() {
        // A new model instance is created on each call rather than cached here.
        return new PersonalPageModel();
    }


    /**
     * id, page and limit go to the model exactly as given; no paging value is checked or computed
     * here, so an empty page string is sent as is.
     */
    public void getDynamic(String id,String page,String limit){

        mModel.getDynamic(id, page, limit, new IResponseView<PersonalDynamicBean>() {
            @Override
            public void onSuccess(PersonalDynamicBean bean) {
                super.onSuccess(bean);
                if(mView != null){
                    mView.getPersonDynamicSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败："+code+"  errorMsg:"+errorMsg);
                if(mView != null){
                    mView.getPersonDynamicFailure(errorMsg);
                }
            }
        });

    }

    /**
     * friendId picks whose remark changes; on success the whole BaseStringBean reaches the view,
     * which must read any result from it.
     */
    public void updateRemarks(String friendId, String remarks){

        mModel.updateRemarks(friendId, remarks, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if(mView != null){
                    mView.updateRemarksSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败："+code+"  errorMsg:"+errorMsg);
                if(mView != null){
                    mView.updateRemarksFailure(errorMsg);
                }
            }
        });

    }

    /**
     * userId is forwarded unchecked; the success callback gets the raw bean and the failure
     * callback gets only the message.
     */
    public void deleteFriend(String userId){

        mModel.deleteFriend(userId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if(mView != null){
                    mView.deleteFriendSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败："+code+"  errorMsg:"+errorMsg);
                if(mView != null){
                    mView.deleteFriendFailure(errorMsg);
                }
            }
        });

    }

    /**
     * Same shape as deleteFriend, but a failure is reported through addContactFailure.
     */
    public void addContact(String userId){
        mModel.addContact(userId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if(mView != null){
                    mView.addContactSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                HLog.e("数据请求失败："+code+"  errorMsg:"+errorMsg);
                if(mView != null){
                    mView.addContactFailure(errorMsg);
                }
            }
        });

    }

    /**
     * Only the current group id is checked here; the id argument itself is sent to the model
     * without any check.
     */
    public void getSharedBooks(String id) {
        // TextUtils.isEmpty treats null and "" alike, so with no current group the method returns
        // without a request and the view gets neither a success nor a failure callback.
        if (TextUtils.isEmpty(UserManager.getCurrentGroupId())){
            return;
        }
        mModel.getFriendSharedNoteBook(id, new IResponseView<GroupSharedBooksBean>() {
            @Override
            public void onSuccess(GroupSharedBooksBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.onGetSharedNotBookSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Unlike the four methods above, this failure is not logged through HLog before
                // reaching the view.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onGetSharedNotBookFail(errorMsg);
                }
            }
        });
    }

    /**
     * groupId comes from the caller rather than from UserManager, so the group check in
     * getSharedBooks does not apply here.
     */
    public void addSharedBooks(String groupId, String bookId, String friendId) {
        mModel.addFriendSharedNoteBook(groupId, bookId, friendId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    // Only the bean's data payload is passed on, whereas getSharedBooks hands over
                    // the whole bean.
                    mView.onAddSharedNotBookSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteFriendFailure(errorMsg);
                }
            }
        });
    }
}
