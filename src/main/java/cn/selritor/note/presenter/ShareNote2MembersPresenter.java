/*
 * Loads and changes who a notebook is shared with inside a group. getShareInfos fetches the
 * current share data for a notebook and group as a ShareNoteGroupBean, and doShareNote sends a
 * list of people to share with. Each typed callback calls its superclass handler first, then
 * reports to ShareNote2MembersView only if mView is set. Failures pass just errorMsg.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.ShareNoteGroupBean;
import cn.selritor.note.model.ShareNote2MembersModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.ShareNote2MembersView;

import java.util.List;

public class ShareNote2MembersPresenter extends BasePresenter<ShareNote2MembersView, ShareNote2MembersModel> {
    public ShareNote2MembersPresenter(ShareNote2MembersView mView) {
        super(mView);
    }

    @Override
    public ShareNote2MembersModel getModel() {
        return new ShareNote2MembersModel();
    }


    public void getShareInfos(String noteBookId, String groupId) {
        mModel.getShareInfos(noteBookId, groupId, new IResponseView<ShareNoteGroupBean>() {
            @Override
            public void onSuccess(ShareNoteGroupBean data) {
                super.onSuccess(data);

                if (mView != null) {
                    mView.onGetShareUsersSuccess(data);
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);

                if (mView != null) {
                    mView.onGetShareUsersFail(errorMsg);
                }
            }
        });
    }

    /**
     * The argument order differs from getShareInfos: peoples and groupId come before noteBookId,
     * matching the model call.
     */
    public void doShareNote(List<String> peoples, String groupId, String noteBookId) {
        mModel.doShareNote(peoples, groupId, noteBookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    // The BaseStringBean reply is not passed on; the view only learns that sharing
                    // succeeded.
                    mView.onDoShareSuccess();
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null) {
                    mView.onDoShareFail(errorMsg);
                }
            }
        });
    }
}
