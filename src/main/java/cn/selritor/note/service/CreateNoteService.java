/*
 * Opens the drawing screen for a page scanned with the smart pen, and first creates the matching
 * cloud notebook when no local one exists. onHandleIntent reads the QR data, a book id and the dot
 * book/page pair, then getNoteBook syncs the cloud book list into the Room tables before a
 * callback looks up the page. If a local notebook matches the page's library entry, DrawActivity
 * opens at once; otherwise addNewBook asks the server to create one, and next opens DrawActivity,
 * stores the new MyBook row and posts CODE_ADD_NEW_BOOK. Failures in the network callbacks clear
 * MyApplication.runDrawFlag, and most of them also show a creation-failure toast.
 */
package cn.selritor.note.service;

import android.content.Intent;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.DrawActivity;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.BookQrCodeBean;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.BookLibrary;
import cn.selritor.note.room.BookLibraryDao;
import cn.selritor.note.room.MyBook;
import cn.selritor.note.room.MyBookDao;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建笔记服务
 */
public class CreateNoteService extends BaseIntentService {

    public CreateNoteService() {
        super("addNote");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        // The serialized QR data is used only when a new notebook must be created, for its edition
        // id, name and classify type.
        BookQrCodeBean data = (BookQrCodeBean) intent.getSerializableExtra("data");
        String bookId = intent.getStringExtra("bookId");

        // Both ids default to -1 when the extra is missing, and that value is then used in the
        // library lookup and in the page id.
        int dotBookID = intent.getIntExtra("dotBookID", -1);
        int dotPageID = intent.getIntExtra("dotPageID", -1);

        BookLibraryDao dao = AppDatabase.getInstance().bookLibraryDao();
        MyBookDao myBookDao = AppDatabase.getInstance().myBookDao();

        // The lookup runs inside the callback, so it sees the rows written by the cloud sync; if
        // the sync request fails, the callback never runs and no screen opens.
        getNoteBook(dao, myBookDao, () -> {
            // The library row for this dot book/page pair supplies sBookId, which is matched
            // against the exercise id stored on MyBook rows.
            BookLibrary targetBookLibrary = dao.getTargetBookLibrary(dotBookID, dotPageID);

            MyBook bigBook = myBookDao.getTargetBookWithExerciseId(targetBookLibrary.sBookId);
            if (bigBook != null) {

                EventBus.getDefault().post(new EventBean(EventBean.CODE_ADD_NEW_BOOK));

                Intent activityIntent = new Intent(CreateNoteService.this, DrawActivity.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //若该Activity已经在栈顶，就不再启动新的实例
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //必须设置FLAG
                activityIntent.putExtra("bookId", bigBook.sBookId);
                // The page id joins the two dot ids with a dot; for example dotBookID 12 and
                // dotPageID 3 give "12.3". next builds it the same way.
                activityIntent.putExtra("pageId", dotBookID + "." + dotPageID);
                activityIntent.putExtra("startType", 1);
                startActivity(activityIntent);
            } else {
                addNewBook(data, bookId, dotBookID, dotPageID);
            }
        });
    }

    /**
     * Fetches the user's cloud books, passes each usable entry to myBookDao.insertWrap and, with
     * its exercise id and ip, to dao.updateWrap, then invokes callBack.
     */
    private void getNoteBook(BookLibraryDao dao, MyBookDao myBookDao, CallBack callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOUD_BOOK)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(CloudBookBean.class)
                .setOnResponse(new IResponseView<CloudBookBean>() {
                    @Override
                    public void onSuccess(CloudBookBean cloudBookBean) {
                        super.onSuccess(cloudBookBean);
                        List<CloudBookBean.BookCollectionBean> data = cloudBookBean.getData().getBookCollection();
                        for (CloudBookBean.BookCollectionBean book : data) {
                            // Entries with an empty book id or a zero width or height are skipped;
                            // a book with width 0, for example, neither gets a MyBook row nor
                            // updates its library row.
                            if (!TextUtils.isEmpty(book.getBookId()) && 0 != book.getWidth() && 0 != book.getHeight()) {
                                myBookDao.insertWrap(book);
                                dao.updateWrap(book.getExerciseId(), book.getIp());
                            }
                        }
                        // The callback runs after the loop even when no entry passed the filter,
                        // so the page lookup still happens.
                        callBack.onResult();
                    }

                    @Override
                    public void onFailure(String code, final String errorMsg) {
                        super.onFailure(code, errorMsg);
                        MyApplication.runDrawFlag = false;
                        ToastUtil.showToast(R.string.book_create_fail);
                    }
                }).request();
    }

    private void addNewBook(BookQrCodeBean data, String bookId, int dotBookID, int dotPageID) {
        // When TimeUtil reports a request too soon after the previous one, the method returns with
        // no request, no toast and no change to runDrawFlag.
        if (TimeUtil.isFastRequestTime()) {
            return;
        }

        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("editionId", data.getEditionId())
                .addParams("bookName", data.getMaterialsName())
                .addParams("materialCode", data.getClassifyType())
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean entity) {
                        // The throttle is reset on every response, success or failure, so the next
                        // attempt is not blocked.
                        TimeUtil.resetFastRequestTime();
                        if (entity.getCode() == 200) {
                            // A numeric data string is taken as the new notebook's id and passed
                            // straight to next.
                            if (!TextUtils.isEmpty(entity.getData()) && NumberUtil.isNumeric(entity.getData())) {
                                next(entity.getData(), data, bookId, dotBookID, dotPageID);
                            } else {
                                // Without a usable id, the notebook is looked up by re-reading the
                                // cloud book list.
                                new RequestParams()
                                        .setUrl(GlobalUrl.API_CLOUD_BOOK)
                                        .setMethod(RequestMethod.GET)
                                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                                        .setOnResponseClass(CloudBookBean.class)
                                        .setOnResponse(new IResponseView<CloudBookBean>() {
                                            @Override
                                            public void onSuccess(CloudBookBean cloudBookBean) {
                                                super.onSuccess(cloudBookBean);
                                                boolean isOpenBook = false;
                                                for (CloudBookBean.BookCollectionBean book : cloudBookBean.getData().getBookCollection()) {
                                                    // The first entry that is not sealed ("0") and whose
                                                    // exercise id equals bookId supplies the notebook
                                                    // id; the break stops at that first match.
                                                    if (TextUtils.equals("0", book.getIsSealed()) && TextUtils.equals(bookId, book.getExerciseId())) {
                                                        isOpenBook = true;
                                                        CreateNoteService.this.next(book.getBookId(), data, bookId, dotBookID, dotPageID);
                                                        break;
                                                    }
                                                }
                                                // No open notebook for this exercise means creation
                                                // is treated as failed.
                                                if (!isOpenBook) {
                                                    MyApplication.runDrawFlag = false;
                                                    ToastUtil.showToast(getString(R.string.book_create_fail));
                                                }
                                            }

                                            @Override
                                            public void onFailure(String code, final String errorMsg) {
                                                super.onFailure(code, errorMsg);
                                                MyApplication.runDrawFlag = false;
                                            }
                                        }).request();
                            }
                        } else {
                            MyApplication.runDrawFlag = false;
                            ToastUtil.showToast(getString(R.string.book_create_fail));
                        }
                    }

                    @Override
                    public void onFailure(String code, final String errorMsg) {
                        TimeUtil.resetFastRequestTime();
                        ToastUtil.showToast(getString(R.string.book_create_fail));
                        MyApplication.runDrawFlag = false;
                    }
                })
                .request();
    }

    /**
     * Opens DrawActivity on the new notebook, then records the notebook locally: the library row
     * for bookId provides height, width, printing id and ip, the QR data provides the name, and
     * the two remaining numeric fields are set to 0. The event is posted after the insert, so
     * listeners that react to CODE_ADD_NEW_BOOK can read the new row.
     */
    private void next(String bigBookId, BookQrCodeBean data, String bookId, int dotBookID, int dotPageID) {
        EventTrack.event("note_show_event", "key_referrer", getString(R.string.smart_pen));

        Intent intent = new Intent(CreateNoteService.this, DrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //若该Activity已经在栈顶，就不再启动新的实例
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //必须设置FLAG
        intent.putExtra("bookId", bigBookId);
        intent.putExtra("pageId", dotBookID + "." + dotPageID);
        intent.putExtra("startType", 1);
        startActivity(intent);

        // The row is read by bookId, the same id used as the exercise id in the new MyBook.
        BookLibrary clickBookBean = AppDatabase.getInstance().bookLibraryDao().getById(bookId);
        MyBook cloudBook = new MyBook(bigBookId,
                data.getMaterialsName(),
                bookId,
                clickBookBean.height,
                clickBookBean.width,
                0,
                clickBookBean.printingId,
                0,
                clickBookBean.ip);
        AppDatabase.getInstance().myBookDao().insertWrap(cloudBook);
        EventBus.getDefault().post(new EventBean(EventBean.CODE_ADD_NEW_BOOK));
    }

    /**
     * A continuation that lets getNoteBook run the page lookup only after its sync has finished.
     */
    private interface CallBack {
        void onResult();
    }
}
