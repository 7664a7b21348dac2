/*
 * Fetches and edits the user's notebooks for a NoteView and keeps local copies in step with the
 * server. Book lists come from the network with fallbacks: the full book list falls back to the
 * view's own database load, and the cloud book list falls back to a JSON copy kept by FileManager.
 * Rename, seal and delete change the local Room tables only after the server accepts the change.
 * They make that change before the view check, so local data follows the server even with no view
 * attached.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.bean.NoteBookBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.model.NoteModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.NoteView;

public class NotePresenter extends BasePresenter<NoteView, NoteModel> {
    public NotePresenter(NoteView mView) {
        super(mView);
    }

    @Override
    public NoteModel getModel() {
        return new NoteModel();
    }

    public void getAllBookInfo() {
        mModel.getAllBookInfo(new IResponseView<NoteBookBean>() {
            @Override
            public void onSuccess(NoteBookBean data) {
                super.onSuccess(data);
                if (mView == null) {
                    return;
                }

                mView.getAllNoteFormMetaSuccess(data.getData());
            }

            // On failure the view is told to load from its database instead; the error code and
            // message are not passed on.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.loadFromDatabase();
                }
            }
        });
    }

    /**
     * needNotify is not used here. It is handed back unchanged with the result, whether that
     * result comes from the network or from the cache.
     */
    public void getCloudBookInfo(String id, boolean needNotify) {
        mModel.getCloudBookInfo(id, new IResponseView<CloudBookBean>() {
            @Override
            public void onSuccess(CloudBookBean data) {
                super.onSuccess(data);
                // The reply is cached as JSON before the view check, so a later failed request can
                // still show this list.
                FileManager.saveBookList(GsonUtil.toJson(data));
                if (mView == null) {
                    return;
                }
                mView.getCloudBookSuccess(data, needNotify);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                //读取缓存
                String bookList = FileManager.getBookList();
                // A missing or empty cache, or one that GsonUtil cannot turn into a CloudBookBean,
                // produces the error message. Otherwise the cached list is shown as if it had just
                // been fetched.
                if (bookList == null || bookList.length() <= 0) {
                    mView.error(errorMsg);
                } else {
                    CloudBookBean cloudBookBean = GsonUtil.fromJson(bookList, CloudBookBean.class);
                    if (cloudBookBean == null) {
                        mView.error(errorMsg);
                    } else {
                        mView.getCloudBookSuccess(cloudBookBean, needNotify);
                    }
                }
            }
        });
    }

    public void renameBook(String bookId, String bookName) {
        mModel.renameBook(bookId, bookName, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                // The local name changes only after the server confirms the rename.
                AppDatabase.getInstance().myBookDao().updateBookName(bookId, bookName);
                if (mView == null) {
                    return;
                }
                mView.renameBookSuccess(data);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                mView.error(errorMsg);
            }
        });
    }

    public void sealedBook(String bookId) {
        mModel.sealedBook(bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                // The book is marked sealed locally only once the server has accepted the request.
                AppDatabase.getInstance().myBookDao().updateSealed(bookId);
                if (mView == null) {
                    return;
                }
                mView.sealedBookSuccess(data);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                mView.error(errorMsg);
            }
        });
    }

    /**
     * type is passed to the server unchanged; locally the book is removed whatever its value.
     */
    public void deleteBook(String bookId, int type) {
        mModel.deleteBook(bookId, type, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                AppDatabase.getInstance().myBookDao().delete(bookId);
                // The book row, its info rows and its page-info rows are all removed by book id,
                // so no dot data for the book stays cached.
                AppDatabase.getInstance().myBookInfoDao().deleteWithSBookId(bookId);
                AppDatabase.getInstance().myBookPageInfoDao().deleteWithSBookId(bookId);
                if (mView == null) {
                    return;
                }
                mView.deleteBookSuccess(data);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView == null) {
                    return;
                }
                mView.error(errorMsg);
            }
        });
    }
}
