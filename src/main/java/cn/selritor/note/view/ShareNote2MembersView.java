/*
 * Callbacks for fetching share-target users and for performing a share, each with a success and a
 * failure; the share success carries no data.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.ShareNoteGroupBean;

public interface ShareNote2MembersView extends IBaseView {
    void onGetShareUsersSuccess(ShareNoteGroupBean shareNoteGroupBean);

    void onGetShareUsersFail(String msg);

    void onDoShareSuccess();

    void onDoShareFail(String msg);
}
