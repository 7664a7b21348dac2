/*
 * Forwards three group-book requests to GroupBookDetailModel and relays each result to
 * GroupBookDetailView: the detail fetch, the upload of correction voice files, and the deletion of
 * a voice. Each callback first runs the IResponseView base handler and then checks mView for null.
 * A response that arrives while mView is null therefore reaches no view.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.GroupBookPicBean;
import cn.selritor.note.bean.VoiceBean;
import cn.selritor.note.model.GroupBookDetailModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.GroupBookDetailView;

import java.io.File;
import java.util.List;

public class GroupBookDetailPresenter extends BasePresenter<GroupBookDetailView, GroupBookDetailModel> {
    public GroupBookDetailPresenter(GroupBookDetailView mView) {
        super(mView);
    }
    @Override
    public GroupBookDetailModel getModel() {
        return new GroupBookDetailModel();
    }
    public void getGroupBookDetails(String friendId, String groupId, String bookId) {
        mModel.getGroupBookDetails(friendId, groupId, bookId, new IResponseView<GroupBookPicBean>() {
            @Override
            public void onSuccess(GroupBookPicBean bean) {
                super.onSuccess(bean);
                if (mView != null)
                    mView.onGetBookDetailSuccess(bean);
            }
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null)
                    mView.onGetBookDetailFail(errorMsg);
            }
        });
    }
    /**
     * Sends the files in mList together with the book, page and friend ids. Success hands the
     * VoiceBean to correctingTaskSuccess, while failure goes to the shared failure callback rather
     * than a dedicated one.
     */
    public void correctingTask(String bookId, String pageId, String friendId, List<File> mList) {
        mModel.correctingTask(bookId, pageId, friendId, mList, new IResponseView<VoiceBean>() {
            @Override
            public void onSuccess(VoiceBean bean) {
                super.onSuccess(bean);
                if (mView != null)
                    mView.correctingTaskSuccess(bean);
            }
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null)
                    mView.failure(errorMsg);
            }
        });
    }
    /**
     * The anonymous callback captures voiceId and hands it back to deleteCorrectingSuccess, so the
     * view knows which voice was removed without tracking it itself. Failure goes to the same
     * failure callback that correctingTask uses.
     */
    public void deleteCorrectingVoice(String voiceId) {
        mModel.deleteCorrectingVoice(voiceId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean bean) {
                super.onSuccess(bean);
                if (mView != null)
                    mView.deleteCorrectingSuccess(bean,voiceId);
            }
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null)
                    mView.failure(errorMsg);
            }
        });
    }
}
