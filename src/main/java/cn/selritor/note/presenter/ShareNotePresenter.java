/*
 * Switches sharing of a notebook with a group on or off. shareNoteBook2Group forwards the book,
 * the group and an int shareType to the model, and closeShareNoteBook2Group asks the model to stop
 * sharing the notebook with that group. Neither method passes the reply bean to ShareNoteView:
 * success calls carry no data, and failures carry only errorMsg.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseObjectBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.model.ShareNoteModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.ShareNoteView;

public class ShareNotePresenter extends BasePresenter<ShareNoteView, ShareNoteModel> {
    public ShareNotePresenter(ShareNoteView mView) {
        super(mView);
    }

    @Override
    public ShareNoteModel getModel() {
        return new ShareNoteModel();
    }

    /**
     * shareType is passed through as given; its values are not checked here.
     */
    public void shareNoteBook2Group(String bookId, String groupId, int shareType) {
        mModel.shareNoteBook2Group(bookId, groupId, shareType, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    mView.onShareAllGroupSuceess();
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null) {
                    mView.onShareAllGroupFail(errorMsg);
                }
            }
        });
    }

    public void closeShareNoteBook2Group(String noteBookId, String noteGroupId) {
        mModel.closeShareNoteBookGroup(noteBookId, noteGroupId, new IResponseView<BaseObjectBean>() {
            @Override
            public void onSuccess(BaseObjectBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    mView.onCloseShareGroupSuceess();
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null) {
                    // Closing reuses the share failure method onShareAllGroupFail, so failures
                    // from both requests reach the view through one method.
                    mView.onShareAllGroupFail(errorMsg);
                }
            }
        });
    }
}
