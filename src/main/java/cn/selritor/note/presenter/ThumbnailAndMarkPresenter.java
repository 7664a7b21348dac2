/*
 * Loads a book's page thumbnails and its marks through ThumbnailAndMarkModel, with an offline
 * fallback. Each successful response is serialised with GsonUtil and stored by FileManager under
 * the book id. On a failed request the stored JSON is read back and delivered through the success
 * callback as if it were fresh. Only when no cached JSON exists or it parses to null does the view
 * get the error message. Page deletion is also handled here, and a server code of 200 broadcasts
 * an EventBus event carrying the deleted page ids.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.bean.BookThumbnailBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.model.ThumbnailAndMarkModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.ThumbnailAndMarkView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThumbnailAndMarkPresenter extends BasePresenter<ThumbnailAndMarkView, ThumbnailAndMarkModel> {
    public ThumbnailAndMarkPresenter(ThumbnailAndMarkView mView) {
        super(mView);
    }
    @Override
    public ThumbnailAndMarkModel getModel() {
        return new ThumbnailAndMarkModel();
    }
    /**
     * 获取缩略图
     */
    public void getThumbnailData(String bookId) {
        mModel.getThumbnailData(bookId, new IResponseView<BookThumbnailBean>() {
            @Override
            public void onSuccess(BookThumbnailBean bean) {
                super.onSuccess(bean);
                if (mView != null)
                    mView.getThumbnailSuccess(bean);
                // The cache is written even when mView is null, so a response with no view
                // attached still refreshes the offline copy that onFailure reads.
                FileManager.saveBookThumbnail(bookId, GsonUtil.toJson(bean));
            }
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // With no view there is nothing to show, so the cache is not read at all.
                if (mView == null) return;
                String thumbnailJson = FileManager.getBookThumbnail(bookId);
                // A null or empty cache means there is no saved copy for this book id, so the
                // network error passes straight through.
                if (thumbnailJson != null && thumbnailJson.length() > 0) {
                    BookThumbnailBean bean = GsonUtil.fromJson(thumbnailJson, BookThumbnailBean.class);
                    // A null parse result falls back to reporting the network error instead of
                    // showing stale data.
                    if (bean != null)
                        mView.getThumbnailSuccess(bean);
                    else
                        mView.getThumbnailFailure(errorMsg);
                } else {
                    mView.getThumbnailFailure(errorMsg);
                }
            }
        });
    }
    /**
     * 获取批注标记
     */
    public void getMarkData(String bookId) {
        mModel.getMarkData(bookId, new IResponseView<BookMarkBean>() {
            @Override
            public void onSuccess(BookMarkBean bean) {
                super.onSuccess(bean);
                if (mView != null)
                    mView.getMarkSuccess(bean);
                // Marks follow the same caching rule as thumbnails: they are stored per book id
                // whether or not a view is attached.
                FileManager.saveBookMark(bookId, GsonUtil.toJson(bean));
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) return;
                String markJson = FileManager.getBookMark(bookId);
                if (markJson != null && markJson.length() > 0) {
                    BookMarkBean bean = GsonUtil.fromJson(markJson, BookMarkBean.class);
                    if (bean != null)
                        mView.getMarkSuccess(bean);
                    else
                        mView.getMarkFailure(errorMsg);
                } else {
                    mView.getMarkFailure(errorMsg);
                }
            }
        });
    }
    /**
     * Uses the raw IRequestCallback rather than IResponseView, so the body is parsed here. pageId
     * holds every page id being removed from the book.
     */
    public void deletedPointCode(List<String> pageId, String bookId) {
        mModel.deletedPointCode(pageId, bookId, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                BaseBean bean = GsonUtil.fromJson(success, BaseBean.class);
                if (bean == null) return;
                // Only code 200 counts as success. The event is posted before the mView check, so
                // subscribers learn of the deletion even when no view is attached.
                if (bean.getCode() == 200) {
                    EventBus.getDefault().post(new Events.ReceiveDeletePage(pageId));
                    if (mView != null)
                        mView.deletedPointCodeSuccess();
                } else {
                    if (mView != null)
                        mView.deletedPointCodeFailure(bean.getMessage());
                }
            }
            // onError and onFailure both end in deletedPointCodeFailure, the first with the
            // server's message and the second with the throwable's message.
            @Override
            public void onError(String message, String success) {
                if (mView != null)
                    mView.deletedPointCodeFailure(message);
            }
            @Override
            public void onFailure(Throwable message) {
                if (mView != null)
                    mView.deletedPointCodeFailure(message.getMessage());
            }
        }, mContext);
    }
}
