/*
 * Loads a cloud notebook's details and the pen-stroke dots drawn on one of its pages for a
 * NoteDetailView. getNoteCloudBook is a single request. getBookPointCode chooses between two
 * chained request sequences, depending on whether the local page-info table already holds rows for
 * the book and page. Dots are stored in the database as JSON text of DrawDot lists and reach the
 * view, together with page count sizes and a finished signal, through callbacks. Chained requests
 * reuse one callback object and keep their cursor in a one-element array, because the anonymous
 * callback can only capture effectively final locals.
 */
package cn.selritor.note.presenter;

import android.text.TextUtils;

import cn.selritor.note.bean.BookPointDrawDotBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.bean.request.PointCodeDataIdReqBean;
import cn.selritor.note.bean.request.PointCodeDataIdRespBean;
import cn.selritor.note.model.NoteDetailModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.DrawDot;
import cn.selritor.note.room.MyBookPageInfo;
import cn.selritor.note.view.NoteDetailView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NoteDetailPresenter extends BasePresenter<NoteDetailView, NoteDetailModel> {
    public NoteDetailPresenter(NoteDetailView mView) {
        super(mView);
    }

    @Override
    public NoteDetailModel getModel() {
        return new NoteDetailModel();
    }

    /**
     * 获取云笔记详情
     */
    public void getNoteCloudBook(String bookId) {
        mModel.getNoteCloudBook(bookId, new IResponseView<NoteCloudBookBean>() {
            @Override
            public void onSuccess(NoteCloudBookBean bean) {
                super.onSuccess(bean);
                if (mView == null) {
                    return;
                }
                // An empty or missing list is reported as an error with a null message, so the
                // view's error handler must accept null.
                if (bean.getData() == null || bean.getData().isEmpty()) {

                    mView.error(null);
                } else {
                    mView.getBookDetailSuccess(bean.getData());
                }

            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.error(errorMsg);
                }
            }
        });
    }

    /**
     * Delivers a page's dots to the view. With cached rows, it asks the server which data ids to
     * fetch, downloads them one at a time, stores each, then reloads everything from the database.
     * With no cached rows, it pages through the remote dot data starting at order 1.
     */
    public void getBookPointCode(String pageId, String bookId, String studentId) {
        List<MyBookPageInfo> bookPageInfoList = AppDatabase.getInstance().myBookPageInfoDao().getBookPageInfoWithSBookIdAndPageId(bookId, pageId);
        if (bookPageInfoList != null && !bookPageInfoList.isEmpty()) {
            PointCodeDataIdReqBean reqBean = new PointCodeDataIdReqBean();
            reqBean.setBookId(bookId);
            reqBean.setPageId(pageId);
            reqBean.setStudentId(studentId);
            ArrayList<PointCodeDataIdReqBean.DataBean> list = new ArrayList<>();
            ArrayList<DrawDot> drawDotList = new ArrayList<>();
            for (MyBookPageInfo myBookPageInfo : bookPageInfoList) {
                // Rows without a code id are skipped here. They are left out of the request list,
                // and their dots are not in the fallback list either.
                if (TextUtils.isEmpty(myBookPageInfo.codeId)) {
                    continue;
                }
                if (mView != null) {
                    mView.getBookPointCountSize(myBookPageInfo.countSize);
                }
                List<DrawDot> points = new Gson().fromJson(myBookPageInfo.text, new TypeToken<List<DrawDot>>() {
                }.getType());
                // Each entry pairs the row's numeric code id with the number of dots held locally;
                // for example, codeId "42" with five dots adds (42, 5). codeId must parse as a
                // long, or Long.parseLong throws before any request is sent.
                list.add(new PointCodeDataIdReqBean.DataBean(Long.parseLong(myBookPageInfo.codeId), points.size()));
                // drawDotList gathers every cached dot and is what the view gets if the server has
                // nothing new or a request fails.
                drawDotList.addAll(points);
            }
            reqBean.setList(list);
            mModel.getPointCodeDataId(reqBean, new IResponseView<PointCodeDataIdRespBean>() {
                @Override
                public void onSuccess(PointCodeDataIdRespBean o) {
                    super.onSuccess(o);
                    if (o == null || o.getData() == null) {
                        return;
                    }
                    // An empty id list means nothing needs downloading, so the cached dots are
                    // shown as they are.
                    if (o.getData().isEmpty()) {
                        if (mView != null) {
                            mView.getBookPointFinished();
                            mView.getBookPointCodeSuccess(drawDotList);
                        }
                        return;
                    }
                    // position indexes into the server's id list. It is held in an array so the
                    // callback below can advance it when it passes itself back to the model.
                    int[] position = new int[1];
                    mModel.getBookPointByCodeId(String.valueOf(o.getData().get(position[0]).getDataId()), new IResponseView<BookPointDrawDotBean>() {
                        @Override
                        public void onSuccess(BookPointDrawDotBean data) {
                            super.onSuccess(data);
                            if (data == null) {
                                return;
                            }
                            BookPointDrawDotBean.DataBean bean = data.getData();
                            String codeIdStr = bean == null ? null : bean.getCodeIdStr();
                            // codeIdStr is non-empty only when bean is non-null, which guards the
                            // later bean calls. Replies without a code id or text are not stored.
                            if (!TextUtils.isEmpty(codeIdStr) && bean.getText() != null && !bean.getText().isEmpty()) {
                                AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, pageId, bean, bean.getCountSize());
                            }


                            // Fetches continue one at a time until the last index. With three ids,
                            // position runs 0, 1, 2, and the check fails at 2 because size - 1 is
                            // 2.
                            if (position[0] < (o.getData().size() - 1)) {
                                position[0]++;
                                mModel.getBookPointByCodeId(String.valueOf(o.getData().get(position[0]).getDataId()), this);
                            } else {
                                if (mView != null) {
                                    ArrayList<DrawDot> drawDots = new ArrayList<>();
                                    // The rows are re-read after all inserts, so the view gets the
                                    // earlier cached rows plus the ones just stored, including
                                    // rows whose codeId was empty.
                                    List<MyBookPageInfo> bookPageInfos = AppDatabase.getInstance().myBookPageInfoDao().getBookPageInfoWithSBookIdAndPageId(bookId, pageId);
                                    for (MyBookPageInfo myBookPageInfo : bookPageInfos) {
                                        List<DrawDot> points = new Gson().fromJson(myBookPageInfo.text, new TypeToken<List<DrawDot>>() {
                                        }.getType());
                                        drawDots.addAll(points);
                                    }
                                    // The finished signal goes out before the dots, the same order
                                    // used in both failure branches.
                                    mView.getBookPointFinished();
                                    mView.getBookPointCodeSuccess(drawDots);
                                }
                            }

                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            // A failure partway through still ends the sequence with the
                            // originally cached dots. Rows already inserted from earlier replies
                            // stay in the database.
                            if (mView != null) {
                                mView.getBookPointFinished();
                                mView.getBookPointCodeSuccess(drawDotList);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    if (mView != null) {
                        mView.getBookPointFinished();
                        mView.getBookPointCodeSuccess(drawDotList);
                    }
                }
            });
            return;
        }
        // orders holds the page number sent as the order parameter. It starts at 1 and lives in an
        // array so the callback can increment it.
        int[] orders = new int[1];
        orders[0] = 1;
        mModel.getBookPointCode(pageId, bookId, studentId, String.valueOf(orders[0]), new IResponseView<BookPointDrawDotBean>() {
            @Override
            public void onSuccess(BookPointDrawDotBean data) {
                super.onSuccess(data);
                if (data == null || data.getData() == null) {
                    return;
                }
                AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, pageId, data.getData(), data.getData().getCountSize());
                if (mView != null) {
                    // Each page's dots and count size go to the view as soon as they arrive, so
                    // the drawing reaches the view in several batches.
                    mView.getBookPointCodeSuccess(data.getData().getText());
                    mView.getBookPointCountSize(data.getData().getCountSize());
                }

                // isNextData drives the loop. Replies flagged true, true, false produce requests
                // for orders 1, 2 and 3, and the finished signal comes only after the third.
                if (data.getData().isNextData()) {
                    orders[0]++;
                    mModel.getBookPointCode(pageId, bookId, studentId, String.valueOf(orders[0]), this);
                } else if (mView != null) {
                    mView.getBookPointFinished();
                }
            }

            // On this path a failure reports only an error; unlike the cached path, no finished
            // signal or fallback dots are sent.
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
