/*
 * Callbacks through which ThumbnailAndMarkPresenter reports results. The thumbnail and mark
 * success methods may receive cached data after a failed network request.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.bean.BookThumbnailBean;

public interface ThumbnailAndMarkView extends IBaseView {
    void getThumbnailSuccess(BookThumbnailBean bean);
    void getThumbnailFailure(String errorMsg);
    void getMarkSuccess(BookMarkBean bean);
    void getMarkFailure(String errorMsg);
    void deletedPointCodeSuccess();
    void deletedPointCodeFailure(String errorMsg);
}
