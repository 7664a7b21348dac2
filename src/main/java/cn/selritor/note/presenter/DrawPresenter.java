/*
 * Presenter that connects a DrawView to a DrawModel. It sends requests through the model and
 * passes each result or failure back to the view, and for most callbacks it first checks that
 * mView is still set. The main path loads a book's page list, picks a page, and then gets that
 * page's dots. When the local database has no rows for the page, the dots are fetched from the
 * server in numbered chunks. When rows exist, each cached code id is sent with its dot count, and
 * the server's list of data ids is fetched one id at a time and merged into the cached lists. The
 * other methods each make one request and relay the outcome.
 */
package cn.selritor.note.presenter;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BookPageBean;
import cn.selritor.note.bean.BookPointDrawDotBean;
import cn.selritor.note.bean.BookResourcesBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.bean.SealedPageDataBean;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralMapperResponse;
import cn.selritor.note.bean.StructuralRequest;
import cn.selritor.note.bean.request.PointCodeDataIdReqBean;
import cn.selritor.note.bean.request.PointCodeDataIdRespBean;
import cn.selritor.note.book.PageCodePointCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.model.DrawModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.DrawDot;
import cn.selritor.note.room.MyBookInfo;
import cn.selritor.note.room.MyBookPageInfo;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.view.DrawView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DrawPresenter extends BasePresenter<DrawView, DrawModel> {

    public DrawPresenter(DrawView mView) {
        super(mView);
    }

    @Override
    public DrawModel getModel() {
        // Returns the stored model when one is set; otherwise it builds a DrawModel for this call.
        if (mModel == null) {
            return new DrawModel();
        }
        return mModel;
    }

    /**
     * Loads the book's page list, then the dots of one page: pageId when it is present in the
     * list, nothing when it is not, and the first page when pageId is empty. An empty or missing
     * list stops here without telling the view.
     */
    public void getNoteCloudBook(final String bookId, final String pageId, final boolean refresh) {
        getModel().getNoteCloudBook(bookId, new IResponseView<NoteCloudBookBean>() {
            @Override
            public void onSuccess(NoteCloudBookBean data) {
                super.onSuccess(data);
                if (data != null && data.getData() != null && data.getData().size() > 0) {

                    List<NoteCloudBookBean.DataBean> dataList = data.getData();
                    // The view gets the whole list before any page load starts, whether or not
                    // pageId matches a page in it.
                    if (mView != null) mView.getNoteCloudBookSuccess(bookId, data, refresh);
                    if (!TextUtils.isEmpty(pageId)) {
                        for (NoteCloudBookBean.DataBean bean : dataList) {
                            if (TextUtils.equals(pageId, bean.getPageId())) {
                                getBookPagePointCode(bookId, pageId);
                                break;
                            }
                        }
                        // Returning here means the first-page fallback below runs only for an
                        // empty pageId, never for a pageId that is missing from the list.
                        return;
                    }
                    String paId = dataList.get(0).getPageId();
                    getBookPagePointCode(bookId, paId);

                }

            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.showError();
                    // On failure the view still gets an empty dot list, flagged as both the first
                    // and the last batch, so the page is refreshed with nothing in it.
                    mView.refreshMemoryCache(bookId, pageId,true,true,true,new ArrayList<>());
                }
            }
        });
    }

    /**
     * Tells the view which page is shown, then loads its dots. With no cached rows it hands off to
     * doGetPageData. Otherwise it rebuilds each cached code id's dots from the stored JSON, sends
     * the code ids with their dot counts, and then fetches every data id the server returns, one
     * after another.
     */
    public void getBookPagePointCode(String bookId, String pageId) {
        if (mView != null) mView.getNoteCloudBookPageSuccess(bookId, pageId);
        List<MyBookPageInfo> list = AppDatabase.getInstance().myBookPageInfoDao().getBookPageInfoWithSBookIdAndPageId(bookId, pageId);

        if (list == null || list.isEmpty()) {
            doGetPageData(bookId, pageId);
        } else {
            PointCodeDataIdReqBean pointCodeDataIdReqBean = new PointCodeDataIdReqBean();
            pointCodeDataIdReqBean.setBookId(bookId);
            pointCodeDataIdReqBean.setPageId(pageId);
            pointCodeDataIdReqBean.setStudentId(UserManager.getUserId());

            final ArrayList<PointCodeDataIdReqBean.DataBean> listBean = new ArrayList<>();

            final ArrayList<BookPointDrawDotBean.DataBean> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MyBookPageInfo myBookPageInfo = list.get(i);
                // Rows with an empty codeId are skipped completely: they appear neither in the
                // request nor in result.
                if (!TextUtils.isEmpty(myBookPageInfo.codeId)) {
                    // The text column holds the dots as a JSON array; Gson turns it into DrawDot
                    // objects, and the list's size is the count sent for this code id.
                    ArrayList<DrawDot> dotArrayList = new Gson().fromJson(myBookPageInfo.text, new TypeToken<List<DrawDot>>() {
                    }.getType());

                    listBean.add(new PointCodeDataIdReqBean.DataBean(NumberUtil.parseLong(myBookPageInfo.codeId), dotArrayList.size()));
                    // result starts as the cached dots, one entry per code id; fetched data later
                    // updates these entries in place or adds new ones.
                    result.add(new BookPointDrawDotBean.DataBean(myBookPageInfo.codeId, dotArrayList));
                }
            }
            pointCodeDataIdReqBean.setList(listBean);
            getModel().getPointCodeDataId(bookId, pointCodeDataIdReqBean, new IResponseView<PointCodeDataIdRespBean>() {

                @Override
                public void onSuccess(PointCodeDataIdRespBean bean) {
                    super.onSuccess(bean);
                    if (mView == null) return;
                    if (bean == null || bean.getData() == null) {
                        return;
                    }
                    // An empty id list means nothing needs fetching, so the cached dots go to the
                    // view one code id per call. Index 0 is flagged as first and the last index as
                    // last. With three cached code ids the (first, last) flags run (true, false),
                    // (false, false), (false, true). When result is empty, no call is made.
                    if (bean.getData().isEmpty()) {

                        for (int i = 0; i < result.size(); i++) {
                            ArrayList<DrawDot> pageDots = result.get(i).getText();
                            mView.refreshMemoryCache(bookId, pageId, true, i == 0, i == result.size() - 1, pageDots);
                        }
                        return;
                    }
                    // A one-element array lets the anonymous callback move the shared index
                    // forward, because a captured local variable must be effectively final.
                    final int[] position = {0};
                    // Fetch the data ids one after another, reusing this callback for each
                    getModel().getBookPointByCodeId(bookId, String.valueOf(bean.getData().get(position[0]).getDataId()), new IResponseView<BookPointDrawDotBean>() {

                        @Override
                        public void onSuccess(BookPointDrawDotBean data) {
                            super.onSuccess(data);
                            if (data != null) {

                                BookPointDrawDotBean.DataBean dataBean = data.getData();

                                // A response without a code id or without dots is neither stored
                                // nor merged, but it still moves the sequence on to the next id.
                                if (dataBean != null && !TextUtils.isEmpty(dataBean.getCodeIdStr())
                                        && dataBean.getText() != null && !dataBean.getText().isEmpty()) {

                                    AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, pageId, dataBean, dataBean.getCountSize());

                                    // Merging keeps one entry per code id: a code id already in
                                    // result has its dots replaced, and an unseen code id is
                                    // appended.
                                    boolean isDuplication = false;
                                    for (BookPointDrawDotBean.DataBean bean :
                                            result) {
                                        if (TextUtils.equals(bean.getCodeIdStr(), dataBean.getCodeIdStr())) {
                                            bean.setText(dataBean.getText());
                                            isDuplication = true;
                                            break;
                                        }
                                    }
                                    if (!isDuplication) result.add(new BookPointDrawDotBean.DataBean(dataBean.getCodeIdStr(), dataBean.getText()));
                                }
                                // With three data ids, requests go out for index 0, 1 and 2, and
                                // only the response for index 2 reaches the else branch.
                                if (position[0] < bean.getData().size() - 1) {
                                    position[0]++;
                                    getModel().getBookPointByCodeId(bookId, String.valueOf(bean.getData().get(position[0]).getDataId()), this);
                                } else {
                                    if (mView != null) {
                                        mView.refreshCanvas(true);
                                        // After the last response, the dots of every code id are
                                        // joined into one list and sent as a single batch flagged
                                        // both first and last.
                                        ArrayList<DrawDot> allPageDat = new ArrayList<>();
                                        for (int i = 0; i < result.size(); i++) {
                                            allPageDat.addAll(result.get(i).getText());
                                        }
                                        mView.refreshMemoryCache(bookId, pageId, true, true, true, allPageDat);
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            if (mView != null) {
                                // A failure partway through still sends result as it stands,
                                // including entries already merged from earlier responses, batched
                                // per code id as in the empty-list case.
                                for (int i = 0; i < result.size(); i++) {
                                    ArrayList<DrawDot> pageDots = result.get(i).getText();
                                    mView.refreshMemoryCache(bookId, pageId, true, i == 0, i == result.size() - 1, pageDots);
                                }
                            }
                        }
                    });

                }
                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    if (mView != null) {
                        // When the id request itself fails, the view gets the cached dots
                        // unchanged.
                        for (int i = 0; i < result.size(); i++) {
                            ArrayList<DrawDot> pageDots = result.get(i).getText();
                            mView.refreshMemoryCache(bookId, pageId, true, i == 0, i == result.size() - 1, pageDots);
                        }
                    }
                }

            });
        }
    }
    /**
     * Fetches a page's dots in chunks numbered from 1. Each chunk is stored in the database and
     * passed to the view as soon as it arrives. When isNextData is set, the same callback requests
     * the next number. For chunks 1 to 3 with isNextData true, true, false, the view's (first,
     * last) flags are (true, false), (false, false), (false, true).
     */
    public void doGetPageData(String bookId, String pageId) {
        // This is an array so the callback can increment the chunk number that it reuses for the
        // next request.
        final int[] orderNum = {1};
        getModel().getBookPointCode(bookId, pageId, orderNum[0], new IResponseView<BookPointDrawDotBean>() {
            @Override
            public void onSuccess(BookPointDrawDotBean bean) {
                super.onSuccess(bean);
                if (bean != null) {
                    BookPointDrawDotBean.DataBean dataBean = bean.getData();
                    AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, pageId, dataBean, dataBean.getCountSize());

                    if (mView != null) {
                        mView.refreshMemoryCache(bookId, pageId,true,orderNum[0] == 1,!bean.getData().isNextData(), dataBean.getText());
                    }
                    if (bean.getData().isNextData()) {
                        orderNum[0]++;
                        getModel().getBookPointCode(bookId, pageId, orderNum[0], this);
                    }
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.showError();
                    // The failure path sends an empty list flagged first and last, with the third
                    // flag false, unlike every success call in this method.
                    mView.refreshMemoryCache(bookId, pageId,false, true,true,new ArrayList<>());
                }
            }
        });

    }
    /**
     * Follows the same two paths as getBookPagePointCode and doGetPageData. Instead of streaming
     * dots to the view, it collects them in result and delivers them once through
     * callBack.success. Any failed request calls callBack.error instead. Both callbacks run only
     * while mView is set.
     */
    public void refreshPageDataWithCallback(String bookId, String pageId, PageCodePointCallback callBack) {
        List<MyBookPageInfo> list = AppDatabase.getInstance().myBookPageInfoDao().getBookPageInfoWithSBookIdAndPageId(bookId, pageId);
        final ArrayList<BookPointDrawDotBean.DataBean> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            final int[] orderNum = {1};
            getModel().getBookPointCode(bookId, pageId, orderNum[0], new IResponseView<BookPointDrawDotBean>() {
                @Override
                public void onSuccess(BookPointDrawDotBean bean) {
                    super.onSuccess(bean);
                    if (bean != null) {
                        BookPointDrawDotBean.DataBean dataBean = bean.getData();
                        // Unlike doGetPageData, a chunk without a code id or without dots is
                        // neither stored nor collected. Paging still follows isNextData.
                        if (!TextUtils.isEmpty(dataBean.getCodeIdStr())
                                && dataBean.getText() != null && !dataBean.getText().isEmpty()) {
                            AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, pageId, dataBean, dataBean.getCountSize());

                            // This path appends one entry per chunk and does not merge entries by
                            // code id.
                            result.add(dataBean);
                        }
                        if (bean.getData().isNextData()) {
                            orderNum[0]++;
                            getModel().getBookPointCode(bookId, pageId, orderNum[0], this);
                        } else {
                            if (mView != null) {
                                callBack.success(result);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    if (mView != null) {
                        callBack.error();
                    }
                }
            });
        } else {
            PointCodeDataIdReqBean pointCodeDataIdReqBean = new PointCodeDataIdReqBean();
            pointCodeDataIdReqBean.setBookId(bookId);
            pointCodeDataIdReqBean.setPageId(pageId);
            pointCodeDataIdReqBean.setStudentId(UserManager.getUserId());

            final ArrayList<PointCodeDataIdReqBean.DataBean> listBean = new ArrayList<>();
            for (MyBookPageInfo myBookPageInfo :
                    list) {
                // As in getBookPagePointCode, a row without a code id is left out of both the
                // request and result.
                if (TextUtils.isEmpty(myBookPageInfo.codeId)) {
                    continue;
                }
                ArrayList<DrawDot> dotArrayList = new Gson().fromJson(myBookPageInfo.text, new TypeToken<List<DrawDot>>() {
                }.getType());
                listBean.add(new PointCodeDataIdReqBean.DataBean(NumberUtil.parseLong(myBookPageInfo.codeId), dotArrayList.size()));
                result.add(new BookPointDrawDotBean.DataBean(myBookPageInfo.codeId, dotArrayList));
            }
            pointCodeDataIdReqBean.setList(listBean);
            getModel().getPointCodeDataId(bookId, pointCodeDataIdReqBean, new IResponseView<PointCodeDataIdRespBean>() {

                @Override
                public void onSuccess(PointCodeDataIdRespBean bean) {
                    super.onSuccess(bean);
                    // A null or empty answer means nothing needs fetching, so the callback gets
                    // the dots rebuilt from the database.
                    if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                        if (mView != null) {
                            callBack.success(result);
                        }
                        return;
                    }
                    final int[] position = {0};
                    getModel().getBookPointByCodeId(bookId, String.valueOf(bean.getData().get(position[0]).getDataId()), new IResponseView<BookPointDrawDotBean>() {

                        @Override
                        public void onSuccess(BookPointDrawDotBean data) {
                            super.onSuccess(data);
                            if (data != null) {

                                BookPointDrawDotBean.DataBean dataBean = data.getData();

                                if (dataBean != null && !TextUtils.isEmpty(dataBean.getCodeIdStr())
                                        && dataBean.getText() != null && !dataBean.getText().isEmpty()) {
                                    AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, pageId, dataBean, dataBean.getCountSize());
                                    boolean isDuplication = false;
                                    // The merge rule matches getBookPagePointCode: a matching code
                                    // id has its dots replaced, and an unseen one is appended.
                                    for (BookPointDrawDotBean.DataBean bean :
                                            result) {
                                        if (TextUtils.equals(bean.getCodeIdStr(), dataBean.getCodeIdStr())) {
                                            bean.setText(dataBean.getText());
                                            isDuplication = true;
                                            break;
                                        }
                                    }
                                    if (!isDuplication)
                                        result.add(new BookPointDrawDotBean.DataBean(dataBean.getCodeIdStr(), dataBean.getText()));
                                }
                                // The callback gets the merged result only after the response for
                                // the last data id.
                                if (position[0] < bean.getData().size() - 1) {
                                    position[0]++;
                                    getModel().getBookPointByCodeId(bookId, String.valueOf(bean.getData().get(position[0]).getDataId()), this);
                                } else {
                                    if (mView != null) {
                                        callBack.success(result);
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            if (mView != null) {
                                callBack.error();
                            }
                        }
                    });

                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    if (mView != null) {
                        callBack.error();
                    }
                }
            });
        }
    }

    /**
     * After the server accepts the request, the local bookmark flag for the page is flipped when a
     * local row exists: 1 becomes 0, and any other value becomes 1. The flip does not depend on
     * the boolean the server returns; that boolean is only passed to the view.
     */
    public void markBook(final String pageId, final String bookId) {
        getModel().markBook(pageId, bookId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean success) {
                super.onSuccess(success);

                MyBookInfo myBookInfo = AppDatabase.getInstance().myBookInfoDao().getBookInfoWithSBookIdAndPageId(bookId, pageId);
                if (myBookInfo != null) {
                    AppDatabase.getInstance().myBookInfoDao().updateBookMark(bookId, pageId, myBookInfo.isBookmark == 0 ? 1 : 0);
                }

                if (mView != null) mView.markBookSuccess(success.isData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) mView.markBookFailure(errorMsg);
            }
        });
    }

    /**
     * On success the view gets back the same page id list that was sent, so it can act on exactly
     * those pages.
     */
    public void deletedPointCode(final List<String> pageId, String bookId) {
        getModel().deletedPointCode(pageId, bookId, new IResponseView<BaseBean>() {

            @Override
            public void onSuccess(BaseBean success) {
                if (mView == null) return;
                mView.deletedPointCodeSuccess(pageId);

            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) mView.deletedPointCodeFailure(errorMsg);

            }
        });
    }

    /**
     * The map is sent as given; the view receives the whole response object on success and the
     * error message on failure.
     */
    public void uploadEraserData(Map<String, List<Integer>> mapCode) {
        getModel().uploadEraserData(mapCode, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean success) {
                if (mView == null) return;
                mView.uploadEraserDataSuccess(success);

            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) mView.uploadEraserDataFailure(errorMsg);
            }
        });
    }

    /**
     * Builds a request with one page that holds one frame, using the fixed area value "1", page
     * type 4 and area type 13. On success, CODE_REFRESH_MY_BOOK is posted on the default EventBus
     * before the view check, so subscribers are told even after the view has detached.
     */
    public void doSealedPage(final String sBookId, String pageId) {
        BookPageBean bean = new BookPageBean();
        List<BookPageBean.BookPage> list = new ArrayList<>();
        BookPageBean.BookPage bookPage = new BookPageBean.BookPage();
        bookPage.setPageId(pageId);
        bookPage.setBookId(sBookId);
        List<BookPageBean.Frame> frameList = new ArrayList<>();
        BookPageBean.Frame frame = new BookPageBean.Frame();
        frame.setAreaValue("1");
        frame.setPageType(4);
        frame.setAreaType(13);
        frameList.add(frame);
        bookPage.setFrameList(frameList);
        list.add(bookPage);
        bean.setBookPageList(list);
        getModel().doSealedPage(bean, new IResponseView<SealedPageDataBean>() {
            @Override
            public void onSuccess(SealedPageDataBean success) {
                super.onSuccess(success);
                EventBus.getDefault().post(new EventBean(EventBean.CODE_REFRESH_MY_BOOK));
                if (mView != null) mView.onSealedPageSuccess();
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) mView.onSealedPageFailure();
            }
        });

    }

    /**
     * Passes the response's data to the view; a failure only triggers the generic error display.
     */
    public void getAttr(String id) {
        getModel().getAttr(id, new IResponseView<StructuralMapperResponse>() {
            @Override
            public void onSuccess(StructuralMapperResponse data) {
                super.onSuccess(data);
                if (mView != null) mView.getAttrSuccess(data.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) mView.showError();
            }
        });

    }

    /**
     * Passes the full list of regions from the response to the view.
     */
    public void getBaseMapRegion(StructuralRequest data) {
        getModel().getBaseMapRegion(data, new IResponseView<StructuralMapperCommentResult>() {
            @Override
            public void onSuccess(StructuralMapperCommentResult bean) {
                super.onSuccess(bean);
                if (mView != null) mView.baseMapRegion(bean.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) mView.showError();
            }
        });
    }

    /**
     * Sends the same request as getBaseMapRegion, but passes only the first region to the view,
     * and only when the list is not empty. Failures are not reported to the view.
     */
    public void getBaseMapRegionSingle(StructuralRequest data) {
        getModel().getBaseMapRegion(data, new IResponseView<StructuralMapperCommentResult>() {
            @Override
            public void onSuccess(StructuralMapperCommentResult bean) {
                super.onSuccess(bean);
                if (mView != null && !bean.getData().isEmpty())
                    mView.baseMapRegionSingle(bean.getData().get(0));
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }

    /**
     * The count given to the view is the size of fileIdList as sent, not a value read from the
     * response.
     */
    public void attachment(String bookId, int pageNum, List<String> fileIdList, int fileType) {
        getModel().attachment(bookId, pageNum, fileIdList, fileType, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                if (mView != null) mView.uploadAttachmentSuccess(fileIdList.size());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) mView.showError(errorMsg);
            }
        });
    }

    /**
     * Passes the response's data to the view; failures are not reported to the view.
     */
    public void jumpResources(String bookId, String pageId) {
        getModel().getJumpResources(bookId, pageId, new IResponseView<BookResourcesBean>() {
            @Override
            public void onSuccess(BookResourcesBean bean) {
                super.onSuccess(bean);
                if (mView != null) mView.bookResources(bean.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }
}
