/*
 * Drives a note-page screen that draws smart-pen dots on a PenView, replays them, erases them and
 * ties pages to attachments, bookmarks, sealing and structured table recognition. Pen dots arrive
 * through EventBus in receiveDot, are stored per "book.page" key in dot_number (in a "_temp"
 * staging list until the page's server points are merged), and go through processEachDot, which
 * detects book and page changes before savePointData posts drawing to a background HandlerThread.
 * Presenter callbacks (getNoteCloudBookSuccess, getNoteCloudBookPageSuccess, refreshMemoryCache)
 * fill mList and dot_number, and page switches either redraw cached dots or ask the presenter to
 * load them. Replay is a small message state machine on the same background handler, selected by
 * Message.sendingUid. The structured flow runs requestBaseMapRegion, saveIconGetRegion,
 * baseMapRegion, cutRegionChunk, handwrite and getRate in that order and ends by opening
 * LessonRecordReverseActivity.
 */
package cn.selritor.note.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonRecordReverseActivity;
import cn.selritor.note.activity.lesson.RecordReverseAssociation;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BookPointDrawDotBean;
import cn.selritor.note.bean.BookResourcesBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.EventPenBean;
import cn.selritor.note.bean.FloatPoint;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.bean.NoteFormMetaPageFrameBean;
import cn.selritor.note.bean.ShareDataBean;
import cn.selritor.note.bean.StructuralAttrImg;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralMapperResult;
import cn.selritor.note.bean.StructuralRequest;
import cn.selritor.note.book.BookPointDBRebuildUtil;
import cn.selritor.note.book.CopyOnWriteArrayListMultiMap;
import cn.selritor.note.book.PageCodePointCallback;
import cn.selritor.note.common.ICallBack;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.common.OnSimpleAnimatorListener;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.common.OnSimpleResultCallbackListener;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.ActivityDrawBinding;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.OkHttpRequest;
import cn.selritor.note.net.ocr.HandWriteRequest;
import cn.selritor.note.presenter.DrawPresenter;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.BookArchiveArea;
import cn.selritor.note.room.BookLibrary;
import cn.selritor.note.room.DrawDot;
import cn.selritor.note.room.MyBook;
import cn.selritor.note.room.MyBookInfo;
import cn.selritor.note.room.MyBookInfoDao;
import cn.selritor.note.surfaceview.PenView;
import cn.selritor.note.util.DotUtils;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.MeOnCameraInterceptListener;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.UploadManager2;
import cn.selritor.note.util.Utils;
import cn.selritor.note.view.DrawView;
import cn.selritor.note.widget.FingerRelativeLayout;
import cn.selritor.note.widget.LayoutDrawMenu;
import cn.selritor.note.widget.LayoutPlayDraw;
import cn.selritor.note.widget.LayoutTitleWithIcon;
import cn.selritor.note.widget.pop.CommentNotePopup;
import cn.selritor.note.widget.pop.NoteAttachmentListPopup;
import cn.selritor.note.widget.pop.NoteAttachmentPop;
import cn.selritor.note.widget.pop.NoteBookmarkPop;
import cn.selritor.note.widget.pop.NoteColorAttachPopup;
import cn.selritor.note.widget.pop.SimpleAttachPopup;
import cn.selritor.note.widget.pop.VoiceCommentPop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.tqltech.tqlpencomm.bean.Dot;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绘制类
 */
public class DrawActivity extends BaseActivity<DrawPresenter, ActivityDrawBinding>
        implements View.OnClickListener, DrawView {
    public static final int COURSE_TYPE_PREPARE = 0;//备课
    public static final int COURSE_TYPE_PUBLIC_LISTEN = 1;//公开课
    /**
     * Appended to a "book.page" key to name the staging list in dot_number that holds live pen
     * dots received before the page's server points were merged; refreshMemoryCache later draws
     * that list and appends it to the main list.
     */
    private static final String SUFFIX = "_temp";
    /**
     * Appended to a page key in pageSyncStatus to record that the staged live dots were merged
     * into the main list; receiveDot and processEachDot read this flag, not the plain key, to
     * decide whether new dots go straight to the main list and get drawn.
     */
    private static final String SUFFIX_LOAD_RESULT = "_load_result";
    /**
     * Background looper for all PenView drawing posted from this class, for the replay state
     * machine and for full-page redraws; it is created by startReplayAndEraseThread and quit in
     * onDestroy.
     */
    private HandlerThread universalThread;
    private Handler universalThreadHandler;
    /**
     * Measured size of penView, captured once on the first global layout and handed to
     * scrollLayout.initSet whenever a page is shown again.
     */
    private int BG_WIDTH, BG_HEIGHT;
    private boolean hasMeasured = false;
    private boolean layoutPlayShow;
    /**
     * Page currently shown; processEachDot compares each incoming dot's page number with
     * gCurPageID to detect that the pen moved to another page.
     */
    private int gCurBookID = -1;
    private int gCurPageID = -1;
    /**
     * Page shown before the latest dot-driven page change; checkBeforeSwitchPage saves its
     * screenshot when the pen moves on. Both start at -1, so the first switch looks up book -1,
     * page -1 in the database.
     */
    private int lCurBookID = -1;
    private int lCurPageID = -1;
    /**
     * True until the first dot arrives; that first dot loads every stored database dot of its page
     * into the page's list (or its staging list) in dot_number, and later dots skip this load.
     */
    private boolean firstReceive = true;
    /**
     * Pages of the open book as last returned by the presenter; currentIndex indexes it and the
     * page menu shows it.
     */
    private final List<NoteCloudBookBean.DataBean> mList = new ArrayList<>();
    /**
     * Server strokes of the page being erased, filled by startEraseThread; handlerErase hides dots
     * inside these strokes and saves the whole list to the database.
     */
    private final List<BookPointDrawDotBean.DataBean> mListEraser = new ArrayList<>();
    /**
     * Per stroke code id, the positions within that stroke's dot list that the eraser has hidden;
     * it accumulates for one eraser session and is sent whole to the presenter after each erase
     * batch.
     */
    private final HashMap<String, List<Integer>> mListMovePoint = new HashMap<>();
    /**
     * Dot lists keyed by "book.page" and "book.page_temp"; every caller in this class uses
     * get(key) directly as a list, with no null check, to clear, add to or iterate it.
     */
    private final CopyOnWriteArrayListMultiMap dot_number = new CopyOnWriteArrayListMultiMap();
    /**
     * currentBook caches the printing range chosen by getCurrentBook and is not reset elsewhere in
     * this class; erasePageId is the page captured when eraser mode starts and becomes null when
     * it is turned off.
     */
    private String currentBook, bookId, pageId, erasePageId;
    private int currentIndex;
    //pageId - point sync status(default: false, not sync; true: synced)
    private final HashMap<String, Boolean> pageSyncStatus = new HashMap<>(512);
    /**
     * Per page key, whether the latest screenshot has been uploaded: receiveDot, checkBeforeMove
     * and the eraser set it to false, and doUploadDotResultBeforeOperate sets it to true;
     * onDestroy force-saves every page still marked false.
     */
    private final HashMap<String, Boolean> pageThumbnail = new HashMap<>(512);
    /**
     * Launch type extra, 1 when absent; it is stored here and not read again in this class.
     */
    private int drawType;
    /**
     * Page entry being shown; it stays null until a page is selected and becomes null after all
     * pages are deleted, and most menu actions return early while it is null.
     */
    private NoteCloudBookBean.DataBean currentDataBean;
    /**
     * Multimedia hot area of the current page, set by bookResources; savePointData opens it when a
     * pen-up lands inside its rectangle.
     */
    private BookResourcesBean.DataBean jumpResources;
    /**
     * Last colour applied to penView by setPenColor, kept so the view is only re-coloured when a
     * dot's colour differs.
     */
    private int currentColor = BookPointDBRebuildUtil.currentColor;
    /**
     * True while replay plays or seeks; receiveDot still stores new dots during replay but returns
     * before drawing them.
     */
    private boolean bIsReplay;
    /**
     * Set when the user starts dragging the seek bar, so the fast-draw loop of a running seek
     * (message type 1) stops early on the background thread.
     */
    private boolean loopDrawBreak;
    /**
     * Scale factors from resizeScale; every dot position is multiplied by them after being mapped
     * to penView pixels, both for drawing and for erase and seal hit tests.
     */
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    /**
     * Dot-code size read from the book library by resizeScale (12 unless changed); it selects the
     * divisor in resizeScale and is passed along when erase results are stored.
     */
    private int countSize = 12;
    /**
     * Pen-ups since the last screenshot save; receiveDot saves once it reaches 4 on a merged page,
     * and successful saves reset it to 0.
     */
    private int screenShotCount = 0;
    /**
     * Core size equals the CPU count, the maximum is 10 threads and the queue holds 100 tasks;
     * once all 10 threads are busy and the queue is full, execute throws
     * RejectedExecutionException, which the eraser move listener catches by running the work on
     * the caller's thread.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
            10, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
    /**
     * Shared screenshot-save callback: success resets the pen-up counter, failure leaves it, so
     * the next pen-up past the threshold tries again.
     */
    private final ICallBack callBack = new ICallBack() {
        @Override
        public void onSuccess() {
            screenShotCount = 0;
        }

        @Override
        public void onFail() {

        }
    };
    // 复习结构化
    private StructuralMapperResult structuralMapperResult;
    /**
     * Region cells of every page from the last baseMapRegion response; getRate reads it to build
     * the rating tree.
     */
    private final List<StructuralMapperCommentResult.DataBean> regionData = new ArrayList<>();
    /**
     * Pages sent in the region request; their page numbers are later joined with commas into the
     * RecordReverseAssociation.
     */
    private ArrayList<StructuralRequest.Data> members = new ArrayList<>();
    /**
     * One cropped-region entry per cell, with its image path and OCR text; cutRegionChunk appends
     * to it, handwrite fills in the text and getRate looks values up by attribute name.
     */
    private final ArrayList<StructuralAttrImg> list = new ArrayList<>();
    /**
     * Retry state for handwrite: the error flag is reset at the start of each round, and the time
     * stays at the first failure until a round succeeds or the 30 s window ends.
     */
    private boolean recognizeHasError = false;
    private long recognizeOccurTime = 0L;
    /**
     * Set when a dot from another book arrives; from then on processEachDot drops every dot while
     * this activity finishes or relaunches.
     */
    private boolean newBook = false;

    @Override
    protected DrawPresenter createPresenter() {
        // Presenter that performs the network and database calls and reports back through the
        // DrawView methods implemented below.
        return new DrawPresenter(this);
    }

    /**
     * Opens the screen for a book with startType 1 and no pageId, so initData asks the presenter
     * for the book's latest page.
     */
    public static void startActivity(Context context, String bookId, boolean sealed) {
        Intent intent = new Intent(context, DrawActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("sealed", sealed);
        intent.putExtra("startType", 1);
        context.startActivity(intent);
    }

    /**
     * 接收笔发送来的点码,并进行连接,保存,转换之后处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    public void receiveDot(Events.ReceiveDot event) {
        // Sticky events stay stored until removed; removing this one keeps a later registration,
        // such as a relaunched screen, from receiving the same dot again.
        EventBus.getDefault().removeStickyEvent(event);
        Dot dot = event.dot;
        // Page key used across this class, e.g. BookID 3 and PageID 12 give "3.12".
        String pageCombine = dot.BookID + "." + dot.PageID;
        pageThumbnail.put(pageCombine, false);
        // The page counts as merged only after refreshMemoryCache stored true under
        // "3.12_load_result"; until then the dot goes to "3.12_temp" so it can be drawn after the
        // server dots.
        Boolean isSynced = pageSyncStatus.get(pageCombine + SUFFIX_LOAD_RESULT);
        String pagePrepared = pageCombine;
        if (isSynced == null || !isSynced) {
            pagePrepared += SUFFIX;
        }
        // Runs once per activity, and only for the page of the first dot; the stored dots are
        // added to the same key the new dot uses.
        if (firstReceive) {
            firstReceive = false;
            dot_number.putAll(pagePrepared, AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(dot.BookID, dot.PageID));
        }
        // The colour is the globally selected menu colour at arrival time, stored as a string and
        // later turned back into an int by setPenColor(String).
        DrawDot drawDot = new DrawDot(dot.Counter, dot.SectionID, dot.OwnerID,
                dot.BookID, dot.PageID, dot.timelong, dot.x, dot.y, dot.fx, dot.fy,
                dot.force, dot.type.ordinal(), 1,
                BookPointDBRebuildUtil.getColorString(BookPointDBRebuildUtil.currentColor), dot.angle, false);
        dot_number.put(pagePrepared, drawDot);
        //播放时不进行一下操作
        if (bIsReplay) {
            return;
        }
        // Only pen-ups count toward automatic screenshots, and none are counted while a page is
        // being sealed.
        if (Dot.DotType.PEN_UP == dot.type && !MyApplication.sealFlag) {
            //落笔截图根据操作页面情况
            screenShotCount++;
            // Saves only for a merged page that has stored dots and after at least 4 pen-ups, e.g.
            // the 4th pen-up saves, the callback resets the count and the next save waits for 4
            // more.
            if (isSynced != null && isSynced && screenShotCount >= 4) {
                if (!AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(dot.BookID, dot.PageID).isEmpty()) {
                    BookPointDBRebuildUtil.saveWriteTask(dot.BookID + "." + dot.PageID, true, callBack);
                }
            }
        }
        // Runs the book and page switch checks and then draws the dot when its page is merged.
        processEachDot(drawDot);

        // Writing with the pen while eraser mode is on drops any pending background drawing and
        // turns eraser mode off in the menu.
        if (mBinding.layoutBottomMenuDraw.isErase()) {
            universalThreadHandler.removeCallbacksAndMessages(null);
            mBinding.layoutBottomMenuDraw.resetErase();
        }
    }

    /**
     * 接收点击翻页图标切换此页
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    public void receiveClick(EventBean eventBean) {
        // Sticky, so a thumbnail click posted before this screen registered is still delivered;
        // events without a page id are ignored.
        if (eventBean == null) return;
        if (eventBean.getCode() == EventBean.CODE_CLICK_THUMBNAIL) {
            if (TextUtils.isEmpty(eventBean.getPageId())) return;
            mBinding.layoutPageMenu.clickThumbnail(eventBean.getPageId());
        }
    }

    /**
     * 接收新增本缩略图,设置背景图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveNewBookNotify(EventBean eventBean) {
        if (eventBean == null) return;
        if (eventBean.getCode() == EventBean.CODE_SAVE_NEW_BOOK) {
            HLog.e("CODE_SAVE_NEW_BOOK");
            // Rebuilds the background of the page in the pageId field from the book's image
            // prefix, the same way setBackgroundImage does but with no callback.
            MyBook userBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
            if (userBook == null) return;
            // The image address is the book's ip prefix plus the page key and ".png", e.g. prefix
            // + "3.12.png".
            ImageLoader.getBitmap(mActivity, userBook.ip + pageId + ".png",
                    (url, resource) -> {
                        HLog.e("--- hym:setBackgroundBitmap only");
                        mBinding.penView.setBackgroundBitmap(resource);
                    });
        }
    }

    /**
     * 设置背景图
     */
    private void setBackgroundImage(String pageId, ICallBack callBack) {
        // The callback runs only when the bitmap loads; with no bookId or no local book it is
        // never called, so callers that wait on it (handleAfterMove) then skip their redraw.
        if (TextUtils.isEmpty(bookId)) return;
        MyBook userBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (userBook == null) return;
        ImageLoader.getBitmap(mActivity, userBook.ip + pageId + ".png",
                (url, resource) -> {
                    HLog.e("--- hym:setBackgroundBitmap tag2");
                    mBinding.penView.setBackgroundBitmap(resource);
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面结束时清除缓存
        if (isFinishing() || isDestroyed()) {
            MyApplication.runDrawFlag = false;
            MyApplication.runReplyFlag = false;
            MyApplication.sealFlag = false;
            MyApplication.jumpResource = false;
            dot_number.clear();
            BookPointDBRebuildUtil.currentColor = Color.BLACK;
            OkHttpRequest.cancelByTag(bookId);
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Every page not marked true in pageThumbnail gets a forced screenshot save before the
        // screen goes away; the null callback means nothing is told when those saves finish.
        UploadManager2.getInstance().onDestroy();
        for (String page : pageThumbnail.keySet()) {
            if (Boolean.TRUE.equals(pageThumbnail.get(page))) {
                continue;
            }
            //退出时必须保存最新的截图
            BookPointDBRebuildUtil.saveWriteTaskMustSaveIcon(page, true, null);
        }
        // Queued drawing and replay messages are removed before the looper quits, so quitSafely
        // only lets work that is already due finish.
        if (universalThreadHandler != null) {
            universalThreadHandler.removeCallbacksAndMessages(null);
        }
        if (universalThread != null) {
            universalThread.quitSafely();
        }
        // onPause may already have unregistered, so the check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // onDestroy waits at most 2 s for queued OCR and eraser tasks to end.
        try {
            mBinding.penView.drawDestroy();
            threadPoolExecutor.shutdown();
            threadPoolExecutor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pen icon shows the connection state; clearing jumpResource lets a later pen-up open
        // a multimedia resource again after returning from one.
        mBinding.ivDrawPen.setSelected(MyApplication.getInstance().isDeviceConnected());
        MyApplication.jumpResource = false;
    }

    /**
     * 更新笔的连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPenBean eventPen) {
        // Any pen status event simply re-reads the connection state instead of trusting the
        // event's content.
        mBinding.ivDrawPen.setSelected(MyApplication.getInstance().isDeviceConnected());
    }

    ////////////////////////        1. 初始化        /////////////////////////////
    @Override
    protected void initData(Bundle savedInstanceState) {
        ////////////////////////////////////////////////////////////
        MyApplication.runDrawFlag = true;
        bookId = getIntent().getStringExtra("bookId");
        pageId = getIntent().getStringExtra("pageId");
        drawType = getIntent().getIntExtra("startType", 1);
        String title = getIntent().getStringExtra("title");
        // Registering delivers pending sticky events such as ReceiveDot and EventBean during this
        // call, before the rest of initData has run.
        EventBus.getDefault().register(this);
        ////////////////////////////////////////////////////////////
        if (title != null) {
            mBinding.layoutTitleDraw.setTitle(title);
        }
        // The "sealed" extra decides the initial bottom-menu layout.
        mBinding.layoutBottomMenuDraw.initMenu(getIntent().getBooleanExtra("sealed", false));
        mBinding.layoutTitleDraw.setIcon(R.mipmap.icon_note_select_grid);
        ViewTreeObserver vto = mBinding.penView.getViewTreeObserver();
        // Runs on the first layout pass only: it records the measured pen view size and sets up
        // scrollLayout, then removes itself so later layouts keep the first measurement.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!hasMeasured) {
                    hasMeasured = true;
                    BG_WIDTH = mBinding.penView.getMeasuredWidth();
                    BG_HEIGHT = mBinding.penView.getMeasuredHeight();
                    mBinding.scrollLayout.setShowHeight(getResources().getDisplayMetrics().heightPixels);
                    mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                }
                mBinding.penView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Without a bookId the screen finishes, though the background thread below is still
        // started.
        if (TextUtils.isEmpty(bookId)) {
            finish();
        } else {
            MyBook bookLocal = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
            if (bookLocal != null) {
                mBinding.layoutTitleDraw.setTitle(bookLocal.bookName);
                // A sealed book (isSealed 1) starts with eraser mode reset in the menu.
                if (bookLocal.isSealed == 1) {
                    mBinding.layoutBottomMenuDraw.resetErase();
                }
            }
            // Scale must be known before any dot is mapped to the view, so it is computed before
            // the page list is requested.
            resizeScale();
            // With a pageId supplied nothing is requested here; the page then gets loaded when
            // dots or presenter callbacks arrive.
            if (TextUtils.isEmpty(pageId)) {
                //从列表进入时pageId为空,获取最新点码页
                mPresenter.getNoteCloudBook(bookId, pageId, false);
            }
        }
        startReplayAndEraseThread();
    }

    /**
     * Creates the background looper; its handler reads Message.sendingUid as a command: 0 draws
     * the dot at index what and schedules the next one 20 ms later, 1 fast-draws the first what
     * dots and then continues stepping from there, and 2 redraws the finished page.
     */
    private void startReplayAndEraseThread() {
        universalThread = new HandlerThread("universal");
        universalThread.start();
        universalThreadHandler = new Handler(universalThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.sendingUid) {
                    case 1:
                        //快速绘制到进度位置
                        for (DrawDot dot : dot_number.get(pageId).subList(0, msg.what)) {
                            if (loopDrawBreak) {
                                break;
                            }
                            processEachDotNormal(dot);
                        }
                        // Hands over to step playback starting at the same index, so after a seek
                        // to 150 the next dot drawn is index 150.
                        Message message = Message.obtain();
                        message.sendingUid = 0;
                        message.what = msg.what;
                        sendMessage(message);
                        break;
                    case 0:
                        int position = msg.what;
                        // An index at or past the end stops the chain without a further message.
                        if (position < dot_number.get(pageId).size()) {
                            DrawDot dot = dot_number.get(pageId).get(position);
                            mBinding.penView.processDot(dot);

                            int nextPosition = position + 1;
                            Message nextMsg = Message.obtain();
                            nextMsg.sendingUid = 0;
                            nextMsg.what = nextPosition;
                            sendMessageDelayed(nextMsg, 20);
                            // Progress is per mille, e.g. 50 of 250 dots gives 50 / 250 * 1000 =
                            // 200.
                            runOnUiThread(() -> mBinding.layoutPlayDrawActivityDraw.
                                    setProgress(((int) (nextPosition / (dot_number.get(pageId).size() * 1f) * 1000))
                                    ));

                            // After the last dot is drawn the page is redrawn in its final state.
                            if (nextPosition >= dot_number.get(pageId).size()) {
                                parseListDotFinal();
                            }
                        }
                        break;
                    case 2:
                        //parse list dot
                        parseListDotFinal();
                        break;
                }
            }
        };
    }

    /**
     * Ends replay: the UI-thread block resets state and the view, and the delayed block redraws
     * every dot with its stored alpha so erased dots stay invisible; new Handler() binds to the
     * calling thread, which is the background looper for both callers, and the 100 ms delay gives
     * the UI reset time to run first.
     */
    private void parseListDotFinal() {
        //播放完成图标设置+停止
        runOnUiThread(() -> {
            bIsReplay = false;
            universalThreadHandler.removeCallbacksAndMessages(null);
            mBinding.layoutPlayDrawActivityDraw.setStop();
            mBinding.layoutPlayDrawActivityDraw.setProgress(0);
            mBinding.penView.reset();
        });
        new Handler().postDelayed(() -> {
            List<DrawDot> drawDotList = dot_number.get(pageId);
            for (DrawDot dot : drawDotList) {
                processEachDotWithAlpha(dot);
            }
        }, 100);
    }

    /**
     * Slides the replay bar into view and flags replay as active for the rest of the app.
     */
    private void showProgressBar() {
        mBinding.layoutPlayDrawActivityDraw.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawActivityDraw, "translationY", 0);
        animator.setDuration(300L);
        animator.start();
        layoutPlayShow = true;
        MyApplication.runReplyFlag = true;
    }

    /**
     * Slides the bar down by sw_120dp and hides it when the animation ends; when no replay is
     * running it only hides, otherwise it stops playback and sends command 2 so the full page is
     * redrawn.
     */
    private void hideProgressBar() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawActivityDraw,
                "translationY", getResources().getDimensionPixelSize(R.dimen.sw_120dp));
        animator.setDuration(300L);
        animator.start();
        animator.addListener(new OnSimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.layoutPlayDrawActivityDraw.setVisibility(View.GONE);
            }
        });
        layoutPlayShow = false;
        MyApplication.runReplyFlag = false;
        if (!bIsReplay) {
            return;
        }
        bIsReplay = false;
        universalThreadHandler.removeCallbacksAndMessages(null);
        mBinding.layoutPlayDrawActivityDraw.setProgress(0);
        mBinding.layoutPlayDrawActivityDraw.setStop();

        Message message = Message.obtain();
        message.sendingUid = 2;
        universalThreadHandler.sendMessage(message);
    }

    /**
     * 获取需要请求结构化区域的页
     */
    private ArrayList<StructuralRequest.Data> getRequestMember(StructuralMapperResult.PdfTableGroup tableGroup) {
        // With a group, each member index of the group is mapped to the first table member with
        // that index across all tables, and the labelled continue moves on to the next index, e.g.
        // group [3, 4] gives one entry per index; without a group, each table adds at most one
        // member matching the current exercise page.
        ArrayList<StructuralRequest.Data> requestMembers = new ArrayList<>();
        if (tableGroup != null) {
            outer:
            for (Integer index : tableGroup.getMember()) {
                for (StructuralMapperResult.PdfTable table : structuralMapperResult.getTable()) {
                    for (StructuralMapperResult.PdfTableMember member : table.getMember()) {
                        if (member.getIndex() == index.intValue()) {
                            requestMembers.add(new StructuralRequest.Data(member.getIndex(), member.getId(), table.getId()));
                            continue outer;
                        }
                    }
                }
            }
        } else {
            for (StructuralMapperResult.PdfTable table : structuralMapperResult.getTable()) {
                for (StructuralMapperResult.PdfTableMember member : table.getMember()) {
                    if (member.getIndex() == currentDataBean.getExercisePage()) {
                        requestMembers.add(new StructuralRequest.Data(member.getIndex(), member.getId(), table.getId()));
                        break;
                    }
                }
            }
        }
        return requestMembers;
    }

    /**
     * 当前页为听课表时请求底图区域
     */
    private void requestBaseMapRegion() {
        // Only pages that belong to a group of the "listen" table type may request regions; other
        // pages get an error toast.
        if (currentDataBean == null || structuralMapperResult == null) {
            return;
        }
        boolean isListen = false;
        for (StructuralMapperResult.PdfTableGroup group : structuralMapperResult.getGroup()) {
            if (group.getMember().contains(currentDataBean.getExercisePage())
                    && TextUtils.equals(group.getType(), getResources().getString(R.string.table_type_listen))) {
                isListen = true;
                break;
            }
        }
        if (!isListen) {
            ToastUtil.showToast("应用错误：当前页面非听课表");
            return;
        }
        // Takes the first group that contains the page, whatever its type, and keeps its request
        // members in the field for later steps.
        StructuralMapperResult.PdfTableGroup group = structuralMapperResult.getGroup().stream()
                .filter(x -> x.getMember().contains(currentDataBean.getExercisePage()))
                .findFirst().orElse(null);
        members = getRequestMember(group);
        saveIconGetRegion(group);
    }

    /**
     * 先保存截图再获取区域
     */
    private void saveIconGetRegion(StructuralMapperResult.PdfTableGroup tableGroup) {
        // Three steps chained by callbacks: save the current page screenshot, upload the write
        // icons of the pages involved, then request regions; the loading dialog stays up until
        // baseMapRegion hides it, and every failure path hides it.
        showLoadingWithHint("正在处理...");
        BookPointDBRebuildUtil.saveWriteTask(currentDataBean.getPageId(), true, new ICallBack() {
            @Override
            public void onSuccess() {
                // With a group, every loaded page whose exercise page is a member is uploaded;
                // otherwise only the current page.
                List<String> pages = tableGroup != null
                        ? mList.stream()
                        .filter(x -> tableGroup.getMember().contains(x.getExercisePage()))
                        .map(NoteCloudBookBean.DataBean::getPageId)
                        .collect(Collectors.toList())
                        : Collections.singletonList(currentDataBean.getPageId());
                BookPointDBRebuildUtil.saveWriteIcon2(pages, new IRequestCallback() {
                    @Override
                    public void onSuccess(String s) {
                        mPresenter.getBaseMapRegion(new StructuralRequest(bookId, members));
                    }

                    @Override
                    public void onError(String s, String errorMessage) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        hideLoading();
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
            }

            @Override
            public void onFail() {
                hideLoading();
            }
        });
    }

    /**
     * True for the school, teacher, second teacher and topic attributes, or for any rating cell;
     * only such cells are cropped and sent to recognition.
     */
    private boolean region(String attr, boolean isRateArea) {
        return Arrays.asList(getString(R.string.attr_school),
                getString(R.string.attr_teacher),
                getString(R.string.attr_teacher2),
                getString(R.string.attr_topic)).contains(attr) || isRateArea;
    }

    @Override
    public void baseMapRegion(List<StructuralMapperCommentResult.DataBean> data) {
        list.clear();
        regionData.clear();
        regionData.addAll(data);
        int[] pos = {0};
        cutRegionChunk(data.get(pos[0]), new OnSimpleCallback() {
            @Override
            public void onResult() {
                pos[0]++;
                if (pos[0] == data.size()) {
                    // Page callbacks can come from image-loading or file-saving threads, so the
                    // final step is posted to the main looper before touching the loading dialog.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        updateLoadingWithHint("正在识别...");
                        // Only images without OCR text are sent; after recognition the callback
                        // logs, extracts school, teacher and topic, and launches the
                        // reverse-association screen.
                        handwrite(list.stream()
                                .filter(img -> TextUtils.isEmpty(img.getOcrResult()))
                                .collect(Collectors.toList()), () -> {
                            // For the log, entries with the same attribute are merged: texts "A"
                            // and "B" become "A\nB", two empty texts become "", and attachment
                            // lists are joined; the result is sorted by page number, then by
                            // position on the page.
                            HLog.e("听评课：" + GsonUtil.toJson(list.stream()
                                    .filter(img -> !img.isRateArea())
                                    .collect(Collectors.toMap(StructuralAttrImg::getAttr, img -> img, (img, img1) -> {
                                        // 同一属性的识别结果和附件合并
                                        img.setOcrResult(TextUtils.isEmpty(img.getOcrResult()) && TextUtils.isEmpty(img1.getOcrResult())
                                                ? "" : img.getOcrResult() + "\n" + img1.getOcrResult());
                                        img.setFileList(Stream.of(img.getFileList(), img1.getFileList())
                                                .flatMap(Collection::stream)
                                                .collect(Collectors.toList()));
                                        return img;
                                    }))
                                    .values()
                                    .stream()
                                    .sorted((img, img1) -> img.getPageNum() != img1.getPageNum()
                                            ? Integer.compare(img.getPageNum(), img1.getPageNum())
                                            : Integer.compare(img.getSortedNum(), img1.getSortedNum()))
                                    .map(img -> new StructuralAttrImg.AttrValue(img.getAttr(), img.getOcrResult(), img.getFileList()))
                                    .collect(Collectors.toCollection(ArrayList::new))));
                            String school = list.stream()
                                    .filter(img -> TextUtils.equals(img.getAttr(), getString(R.string.attr_school)))
                                    .findFirst().orElse(new StructuralAttrImg()).getOcrResult();
                            // The teacher is the first non-empty result of either teacher
                            // attribute; any missing value falls back to the text of a freshly
                            // constructed StructuralAttrImg.
                            String teacher = list.stream()
                                    .filter(img -> Arrays.asList(getString(R.string.attr_teacher), getString(R.string.attr_teacher2))
                                            .contains(img.getAttr()) && !TextUtils.isEmpty(img.getOcrResult()))
                                    .findFirst().orElse(new StructuralAttrImg()).getOcrResult();
                            String topic = list.stream()
                                    .filter(img -> TextUtils.equals(img.getAttr(), getString(R.string.attr_topic)))
                                    .findFirst().orElse(new StructuralAttrImg()).getOcrResult();
                            EventTrack.event("note_structural_evnet", "key_name", "反向关联听课记录");
                            hideLoading();
                            // The first rating cell with an index supplies the rating depth passed
                            // on; 0 is passed when the pages have no such cell.
                            StructuralMapperCommentResult.CellInfo info = regionData.stream()
                                    .flatMap(bean -> bean.getRegion().stream())
                                    .filter(cell -> cell.getAttr() != null && cell.getRate() != null
                                            && cell.getRate().getIndex() != null)
                                    .findFirst().orElse(null);
                            // Pages are passed as a comma-joined list of page numbers, e.g.
                            // members for pages 3 and 4 give "3,4".
                            LessonRecordReverseActivity.startActivity(DrawActivity.this,
                                    new RecordReverseAssociation(bookId,
                                            members.stream()
                                                    .map(member -> String.valueOf(member.getPageNum()))
                                                    .collect(Collectors.joining(",")),
                                            school, teacher, topic,
                                            info != null ? info.getRate().getTotalLevel() : 0,
                                            getRate()));
                        });
                    });
                    return;
                }
                // Reuses the same callback object so the counter keeps advancing across pages.
                cutRegionChunk(data.get(pos[0]), this);
            }
        });
    }

    /**
     * 按区域裁剪当页书写截图
     */
    private void cutRegionChunk(StructuralMapperCommentResult.DataBean page, OnSimpleCallback callBack) {
        // Keeps cells that have an attribute and are either plain (no rating or no rating index)
        // or a rating area; a page with none finishes at once.
        List<StructuralMapperCommentResult.CellInfo> data = page.getRegion().stream()
                .filter(info -> info.getAttr() != null
                        && (info.getRate() == null || info.getRate().getIndex() == null || info.getRate().isRateArea()))
                .collect(Collectors.toList());
        if (data.isEmpty()) {
            if (callBack != null) {
                callBack.onResult();
            }
            return;
        }
        float factor;
        // For rating areas the image is scaled so the smallest cell side reaches 200 px without
        // the largest exceeding 4096 px, e.g. sides 20 to 400 px give min(200/20, 4096/400) =
        // min(10, 10.24) = 10.
        if (data.stream().anyMatch(info -> info.getAttr() != null && info.getRate() != null && info.getRate().isRateArea())) {
            IntSummaryStatistics widthStatistics = data.stream()
                    .filter(info -> info.getAttr() != null && info.getRate() != null && info.getRate().isRateArea())
                    .map(info -> info.getPos().get(1).getX() - info.getPos().get(0).getX())
                    .collect(Collectors.summarizingInt(Integer::intValue));
            IntSummaryStatistics heightStatistics = data.stream()
                    .filter(info -> info.getAttr() != null && info.getRate() != null && info.getRate().isRateArea())
                    .map(info -> info.getPos().get(2).getY() - info.getPos().get(0).getY())
                    .collect(Collectors.summarizingInt(Integer::intValue));
            factor = Math.min(200.0F / Math.min(widthStatistics.getMin(), heightStatistics.getMin()),
                    4096.0F / Math.max(widthStatistics.getMax(), heightStatistics.getMax()));
            Log.e("factor", "" + factor);
        } else {
            // Otherwise the scale maps the page to the book library width, e.g. 2480 / 1240 = 2;
            // it is 1 when the book or library entry is missing.
            MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
            if (myBook != null) {
                BookLibrary bookLibrary = AppDatabase.getInstance().bookLibraryDao().getById(myBook.exerciseId);
                if (bookLibrary != null) {
                    factor = bookLibrary.width * 1.0F / page.getWidth();
                } else {
                    factor = 1.0F;
                }
            } else {
                factor = 1.0F;
            }
        }
        Log.e("factor", "" + factor);
        float finalFactor = factor;
        // The write icon is decoded at page size times factor with disk and memory caches off, so
        // a freshly uploaded icon is read rather than a cached one.
        Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override((int) (page.getWidth() * factor), (int) (page.getHeight() * factor))
                .load(page.getWriteIcon())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // size is the list length before this page, regionSize the number of cells
                        // to crop; the page is done when the list has grown by regionSize, and
                        // with regionSize 0 it finishes at once.
                        int size = list.size();
                        int regionSize = (int) data.stream()
                                .filter(info -> region(getAttrName(page.getPageNum(), info),
                                        info.getRate() != null && info.getRate().getIndex() != null))
                                .count();
                        if (callBack != null && list.size() == size + regionSize) {
                            callBack.onResult();
                            return;
                        }
                        data.stream()
                                .filter(info -> region(getAttrName(page.getPageNum(), info),
                                        info.getRate() != null && info.getRate().getIndex() != null))
                                .forEach(cellInfo -> {
                                    String attr = getAttrName(page.getPageNum(), cellInfo);
                                    // The page number concatenated with the cell id names both the
                                    // entry and the saved image file.
                                    String id = page.getPageNum() + cellInfo.getId();
                                    StructuralMapperCommentResult.Pos pos0 = cellInfo.getPos().get(0);
                                    StructuralMapperCommentResult.Pos pos1 = cellInfo.getPos().get(1);
                                    StructuralMapperCommentResult.Pos pos2 = cellInfo.getPos().get(2);
                                    // pos 0 is the cell's top-left corner, pos 1 gives its right
                                    // edge and pos 2 its bottom edge, all scaled by the factor,
                                    // e.g. (10,20), (60,20), (10,45) with factor 2 give x 20, y
                                    // 40, width 100, height 50.
                                    ImageLoader.saveBitmap(Bitmap.createBitmap(bitmap,
                                            (int) (pos0.getX() * finalFactor),
                                            (int) (pos0.getY() * finalFactor),
                                            (int) ((pos1.getX() - pos0.getX()) * finalFactor),
                                            (int) ((pos2.getY() - pos0.getY()) * finalFactor)), id,
                                            new ImageLoader.saveBitmapListener() {
                                                @Override
                                                public void onSaveSuccess(File file) {
                                                    list.add(new StructuralAttrImg(id, false, page.getPageNum(),
                                                            data.indexOf(cellInfo), attr,
                                                            cellInfo.getFiles().stream()
                                                                    .map(attachment -> new StructuralAttrImg.Attachment(attachment.getFileName(), attachment.getUrl()))
                                                                    .collect(Collectors.toList()), file.getPath()));
                                                    if (callBack != null && list.size() == size + regionSize) {
                                                        callBack.onResult();
                                                    }
                                                }

                                                @Override
                                                public void onSaveFailure() {
                                                    // A failed save still adds an entry, with a null
                                                    // path, so the page count completes; handwrite later
                                                    // treats null-path entries as recognized.
                                                    list.add(new StructuralAttrImg(id, false, page.getPageNum(),
                                                            data.indexOf(cellInfo), attr,
                                                            cellInfo.getFiles().stream()
                                                                    .map(attachment -> new StructuralAttrImg.Attachment(attachment.getFileName(), attachment.getUrl()))
                                                                    .collect(Collectors.toList()), null));
                                                    if (callBack != null && list.size() == size + regionSize) {
                                                        callBack.onResult();
                                                    }
                                                }
                                            });
                                });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }
                });
    }

    /**
     * Rating cells get a built name of the page, the rating index and the non-zero numbers joined
     * by "-", e.g. page 2, index 1, numbers 3, 1, 0, 0 give "页面2 评价1 3-1"; other cells use their
     * attribute name. cutRegionChunk and getRate both match images by this name.
     */
    public static String getAttrName(int page, StructuralMapperCommentResult.CellInfo entity) {
        StructuralMapperCommentResult.PdfTableRate rate = entity.getRate();
        if (rate != null && rate.getIndex() != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("页面").append(page).append(" ")
                    .append("评价").append(rate.getIndex()).append(" ")
                    .append(rate.getFirstNumber());
            if (rate.getSecondNumber() != 0) {
                builder.append("-").append(rate.getSecondNumber());
            }
            if (rate.getThirdNumber() != 0) {
                builder.append("-").append(rate.getThirdNumber());
            }
            if (rate.getRateNumber() != 0) {
                builder.append("-").append(rate.getRateNumber());
            }
            return builder.toString();
        }
        return entity.getAttr().getName();
    }

    /**
     * 手写识别,出错时在30秒内重试
     */
    private void handwrite(List<StructuralAttrImg> original, OnSimpleCallback callBack) {
        boolean allRecognized = true;
        for (StructuralAttrImg img : original) {
            // Entries without an image file can't be recognized, so they are marked done to keep
            // them from blocking completion.
            if (img.getPath() == null) img.setRecognized(true);
            allRecognized &= img.isRecognized();
        }
        if (allRecognized) {
            if (callBack != null) {
                callBack.onResult();
            }
            return;
        }
        recognizeHasError = false;
        List<StructuralAttrImg> unrecognized = original.stream()
                .filter(img -> !img.isRecognized())
                .collect(Collectors.toList());
        HandWriteRequest.getAccessToken(token -> {
            // Without a token the flow stops here: the loading dialog hides, a toast shows, and
            // the callback is never called.
            if (TextUtils.isEmpty(token)) {
                hideLoading();
                ToastUtil.showToast(R.string.bai_du_bce_invalid_token);
                return;
            }
            // Counts answered requests of this round; the answer that brings it to the number sent
            // runs the completion check exactly once.
            AtomicInteger finished = new AtomicInteger(0);
            for (StructuralAttrImg img : unrecognized) {
                File file = new File(img.getPath());
                threadPoolExecutor.execute(() -> HandWriteRequest.handwriting(file, token, ocr -> {
                    // The OCR helper signals failure with the literal text "error"; failed images
                    // stay unrecognized for the next round.
                    if (!TextUtils.equals("error", ocr)) {
                        if (img.isRateArea()) {
                            String text = StringUtil.replaceBlank(ocr);
                            StringBuilder builder = new StringBuilder();
                            for (char c : text.toCharArray()) {
                                // 评分中形似1的字符按1处理
                                if (Arrays.asList("/", "\\", "|", "I", "i", "!", "l", "L").contains(String.valueOf(c))) {
                                    builder.append("1");
                                } else {
                                    builder.append(c);
                                }
                            }
                            img.setRecognized(true)
                                    .setOcrResult(NumberUtil.isNumeric(builder.toString()) ? builder.toString() : "0");
                        } else {
                            img.setRecognized(true).setOcrResult(ocr);
                        }
                    } else {
                        recognizeHasError = true;
                    }
                    if (finished.incrementAndGet() == unrecognized.size()) {
                        if (recognizeHasError) {
                            // The window starts at the first failing round and ends when a round
                            // closes more than 30000 ms later; a successful round clears the start
                            // time.
                            if (recognizeOccurTime == 0L) {
                                recognizeOccurTime = System.currentTimeMillis();
                            }
                            if (System.currentTimeMillis() - recognizeOccurTime > 30000L) {
                                recognizeHasError = false;
                                recognizeOccurTime = 0L;
                                runOnUiThread(() -> hideLoading());
                                ToastUtil.showToast(R.string.bai_du_bce_occur_error);
                                return;
                            }
                            handwrite(original, callBack);
                            return;
                        }
                        recognizeOccurTime = 0L;
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }
                }));
            }
        });
    }

    /**
     * 按评价层级组装评分结果
     */
    private ArrayList<StructuralAttrRateResult> getRate() {
        ArrayList<StructuralAttrRateResult> rates = new ArrayList<>();
        for (StructuralMapperCommentResult.DataBean bean : regionData) {
            for (StructuralMapperCommentResult.CellInfo info : bean.getRegion()) {
                // Stamps each cell with its page number before grouping.
                info.setPageNum(bean.getPageNum());
            }
            Map<Integer, List<StructuralMapperCommentResult.CellInfo>> rateGroups = bean.getRegion().stream()
                    .filter(info -> info.getAttr() != null && info.getRate() != null && info.getRate().getIndex() != null)
                    .collect(Collectors.groupingBy(info -> info.getRate().getIndex()));
            for (Integer index : rateGroups.keySet()) {
                List<StructuralMapperCommentResult.CellInfo> cells = rateGroups.get(index);
                StructuralMapperCommentResult.CellInfo first = cells.stream()
                        .filter(info -> info.getRate().getLevel().intValue() == 1)
                        .findFirst().orElse(null);
                if (first == null) {
                    continue;
                }
                int totalLevel = first.getRate().getTotalLevel();
                StructuralAttrRateResult result = new StructuralAttrRateResult(first.getWord());
                List<StructuralAttrRateResult> child = result.getChild();
                if (totalLevel == 1) {
                    // Each level-2 cell becomes a leaf whose value is the OCR text of the image
                    // named by getAttrName for that cell.
                    cells.stream()
                            .collect(Collectors.groupingBy(info -> info.getRate().getLevel()))
                            .get(2)
                            .forEach(info -> {
                                list.stream()
                                        .filter(img -> TextUtils.equals(img.getAttr(), getAttrName(img.getPageNum(), info)))
                                        .findFirst()
                                        .ifPresent(img -> child.add(new StructuralAttrRateResult(info.getAttr().getName())
                                                .setValue(img.getOcrResult())));
                                result.setChild(child);
                            });
                } else if (totalLevel == 2) {
                    cells.stream()
                            .collect(Collectors.groupingBy(info -> info.getRate().getLevel()))
                            .get(2)
                            .forEach(info -> {
                                StructuralAttrRateResult second = new StructuralAttrRateResult(info.getWord());
                                // Level-3 cells are grouped by "level-first-second", e.g. "3-2-1",
                                // so each level-2 cell collects the level-3 cells sharing its
                                // first and second numbers.
                                cells.stream()
                                        .collect(Collectors.groupingBy(cell -> cell.getRate().getLevel() + "-"
                                                + cell.getRate().getFirstNumber() + "-" + cell.getRate().getSecondNumber()))
                                        .get("3-" + info.getRate().getFirstNumber() + "-" + info.getRate().getSecondNumber())
                                        .forEach(cell -> {
                                            List<StructuralAttrRateResult> secondChild = second.getChild();
                                            list.stream()
                                                    .filter(img -> TextUtils.equals(img.getAttr(), getAttrName(img.getPageNum(), cell)))
                                                    .findFirst()
                                                    .ifPresent(img -> secondChild.add(new StructuralAttrRateResult(cell.getAttr().getName())
                                                            .setValue(img.getOcrResult())));
                                            second.setChild(secondChild);
                                        });
                                child.add(second);
                                result.setChild(child);
                            });
                } else if (totalLevel == 3) {
                    cells.stream()
                            .collect(Collectors.groupingBy(info -> info.getRate().getLevel()))
                            .get(2)
                            .forEach(info -> {
                                StructuralAttrRateResult second = new StructuralAttrRateResult(info.getWord());
                                cells.stream()
                                        .collect(Collectors.groupingBy(cell -> cell.getRate().getLevel() + "-"
                                                + cell.getRate().getFirstNumber() + "-" + cell.getRate().getSecondNumber()))
                                        .get("3-" + info.getRate().getFirstNumber() + "-" + info.getRate().getSecondNumber())
                                        .forEach(cell -> {
                                            List<StructuralAttrRateResult> secondChild = second.getChild();
                                            StructuralAttrRateResult third = new StructuralAttrRateResult(cell.getWord());
                                            // Leaves are grouped by "level-first-second-third",
                                            // e.g. "4-2-1-3", so each level-3 cell collects the
                                            // level-4 cells under it.
                                            cells.stream()
                                                    .collect(Collectors.groupingBy(leaf -> leaf.getRate().getLevel() + "-"
                                                            + leaf.getRate().getFirstNumber() + "-" + leaf.getRate().getSecondNumber()
                                                            + "-" + leaf.getRate().getThirdNumber()))
                                                    .get("4-" + cell.getRate().getFirstNumber() + "-" + cell.getRate().getSecondNumber()
                                                            + "-" + cell.getRate().getThirdNumber())
                                                    .forEach(leaf -> {
                                                        List<StructuralAttrRateResult> thirdChild = third.getChild();
                                                        list.stream()
                                                                .filter(img -> TextUtils.equals(img.getAttr(), getAttrName(img.getPageNum(), leaf)))
                                                                .findFirst()
                                                                .ifPresent(img -> thirdChild.add(new StructuralAttrRateResult(leaf.getAttr().getName())
                                                                        .setValue(img.getOcrResult())));
                                                        third.setChild(thirdChild);
                                                    });
                                            secondChild.add(third);
                                            second.setChild(secondChild);
                                        });
                                child.add(second);
                                result.setChild(child);
                            });
                } else {
                    continue;
                }
                rates.add(result);
            }
        }
        return rates;
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutBottomMenuDraw.setClickListener(new LayoutDrawMenu.ClickListener() {
            @Override
            public void onClickColor(View view) {
                // A colour choice updates the menu tint, the global colour used for newly received
                // dots and the pen view.
                EventTrack.event("note_color_event");
                hideProgressBar();
                new XPopup.Builder(DrawActivity.this)
                        .hasShadowBg(false)
                        .isViewMode(true)
                        .atView(view)
                        .offsetY(getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                        .popupPosition(PopupPosition.Top)
                        .offsetX(getResources().getDimensionPixelSize(R.dimen.sw_m_12dp))
                        .asCustom(new NoteColorAttachPopup(DrawActivity.this, BookPointDBRebuildUtil.currentColor)
                                .setCallback(new OnValueCallback() {
                                    @Override
                                    public void onChange(int value) {
                                        mBinding.layoutBottomMenuDraw.tint(value);
                                        BookPointDBRebuildUtil.currentColor = value;
                                        mBinding.penView.setPenColor(value);
                                    }
                                })).show();
            }

            @Override
            public void onClickAttachment() {
                hideProgressBar();
                new XPopup.Builder(DrawActivity.this)
                        .isViewMode(true)
                        .asCustom(new NoteAttachmentPop(DrawActivity.this)
                                .setOnSelectListener(new NoteAttachmentPop.OnSelectCallback() {
                                    @Override
                                    public void imgGallery() {
                                        // At most 50 files per page and 3 images per pick, e.g. 48
                                        // existing files allow min(3, 2) = 2, and 50 allow none.
                                        int maxSelectNum = 50 - (currentDataBean != null ? currentDataBean.getFileCount() : 0);
                                        maxSelectNum = Math.min(3, maxSelectNum);
                                        if (maxSelectNum <= 0) {
                                            ToastUtil.showToast("上传文件总数量不超过50个");
                                            return;
                                        }
                                        PictureSelector.create(DrawActivity.this)
                                                .openGallery(SelectMimeType.ofImage())
                                                .isDisplayCamera(true)
                                                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                                .setFilterMinFileSize(1)
                                                .setFilterMaxFileSize(200 * 1024 * 1024)
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .isWithSelectVideoImage(false)
                                                .setMaxSelectNum(maxSelectNum)
                                                .isFastSlidingSelect(true)
                                                .forResult(new OnSimpleResultCallbackListener() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        super.onResult(result);
                                                        if (result == null || result.isEmpty()) return;
                                                        UploadManager2.getInstance().setParams(DrawActivity.this, new UploadManager.OnUploadListener() {
                                                            @Override
                                                            public void finish(List<String> urls) {
                                                                if (currentDataBean == null) return;
                                                                if (urls == null || urls.isEmpty()) return;
                                                                // After upload the URLs are attached to the current
                                                                // exercise page with type 1; videos use 2 and audio
                                                                // 3.
                                                                mPresenter.attachment(bookId, currentDataBean.getExercisePage(),
                                                                        urls, 1);
                                                            }
                                                        }).doFileUpload(result.stream()
                                                                .map(LocalMedia::getRealPath)
                                                                .collect(Collectors.toList()));
                                                    }
                                                });
                                    }

                                    @Override
                                    public void videoGallery() {
                                        int maxSelectNum = 50 - (currentDataBean != null ? currentDataBean.getFileCount() : 0);
                                        maxSelectNum = Math.min(1, maxSelectNum);
                                        if (maxSelectNum <= 0) {
                                            ToastUtil.showToast("上传文件总数量不超过50个");
                                            return;
                                        }
                                        PictureSelector.create(DrawActivity.this)
                                                .openGallery(SelectMimeType.ofVideo())
                                                .setRecordVideoMinSecond(60)
                                                .setRecordVideoMaxSecond(60)
                                                .isDisplayCamera(true)
                                                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                                .setFilterMinFileSize(1)
                                                .setFilterMaxFileSize(200 * 1024 * 1024)
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .setSelectionMode(1)
                                                .isDirectReturnSingle(true)
                                                .forResult(new OnSimpleResultCallbackListener() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        super.onResult(result);
                                                        UploadManager2.getInstance().setParams(DrawActivity.this, new UploadManager.OnUploadListener() {
                                                            @Override
                                                            public void finish(List<String> urls) {
                                                                if (currentDataBean == null) return;
                                                                if (urls == null || urls.isEmpty()) return;
                                                                mPresenter.attachment(bookId, currentDataBean.getExercisePage(),
                                                                        urls, 2);
                                                            }
                                                        }).doFileUpload(result.stream()
                                                                .map(LocalMedia::getRealPath)
                                                                .collect(Collectors.toList()));
                                                    }
                                                });
                                    }

                                    @Override
                                    public void audio() {
                                        int maxSelectNum = 50 - (currentDataBean != null ? currentDataBean.getFileCount() : 0);
                                        maxSelectNum = Math.min(1, maxSelectNum);
                                        if (maxSelectNum <= 0) {
                                            ToastUtil.showToast("上传文件总数量不超过50个");
                                            return;
                                        }
                                        new XPopup.Builder(DrawActivity.this)
                                                .isViewMode(true)
                                                .asCustom(new VoiceCommentPop(DrawActivity.this, VoiceCommentPop.TYPE_RECORD, 3599L, null)
                                                        .setClickListener(new VoiceCommentPop.ClickListener() {
                                                            @Override
                                                            public void onClickFinish(File file, String time) {
                                                                if (file == null) return;
                                                                UploadManager2.getInstance().setParams(DrawActivity.this, new UploadManager.OnUploadListener() {
                                                                    @Override
                                                                    public void finish(List<String> urls) {
                                                                        if (currentDataBean == null) return;
                                                                        if (urls == null || urls.isEmpty()) return;
                                                                        mPresenter.attachment(bookId, currentDataBean.getExercisePage(),
                                                                                urls, 3);
                                                                    }
                                                                }).doFileUpload(Collections.singletonList(file.getPath()));
                                                            }
                                                        })).show();
                                    }
                                })).show();
                }

                @Override
                public void onClickMark() {
                    hideProgressBar();
                    if (currentDataBean == null) return;
                    //取消收藏不必要停笔
                    if (mBinding.ivDrawMark.isSelected()) {
                        showLoading();
                        mPresenter.markBook(currentDataBean.getPageId(), bookId);
                    } else {
                        doUploadDotResultBeforeOperate(success -> {
                            showLoading();
                            mPresenter.markBook(currentDataBean.getPageId(), bookId);
                        });
                    }
                }

                @Override
                public void onClickApply() {
                    EventTrack.event("note_structural_evnet","key_name","结构化");
                    requestBaseMapRegion();
                }

                @Override
                public void onEraserDisable() {
                    erasePageId = null;
                    mBinding.penView.setIsEraser(false);
                }

                @Override
                public void onClickEraser() {
                    //进行橡皮擦控制
                    EventTrack.event("note_erase_event");
                    // Erasing is blocked for sealed books; otherwise the page is marked stale, its
                    // screenshot saved, its strokes fetched from the server and eraser mode
                    // started with them.
                    MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
                    hideProgressBar();
                    if (currentDataBean == null ||
                            myBook == null || myBook.isSealed == 1) {
                        return;
                    }
                    showLoading();
                    //橡皮擦后置位false
                    pageThumbnail.put(currentDataBean.getPageId(), false);
                    //保存截图
                    BookPointDBRebuildUtil.saveWriteTask(currentDataBean.getPageId(), true, new ICallBack() {
                        @Override
                        public void onSuccess() {
                            screenShotCount = 0;
                            mPresenter.refreshPageDataWithCallback(bookId, currentDataBean.getPageId(), new PageCodePointCallback() {
                                @Override
                                public void success(ArrayList<BookPointDrawDotBean.DataBean> result) {
                                    hideLoading();
                                    //start thread
                                    startEraseThread(result);
                                }

                                @Override
                                public void error() {
                                    hideLoading();
                                    ToastUtil.showToast(R.string.error);
                                }
                            });
                        }

                        @Override
                        public void onFail() {
                            hideLoading();
                            ToastUtil.showToast(R.string.error);
                        }
                    });
                }

                @Override
                public void onClickReplay() {
                    EventTrack.event("note_more_event","key_name",getString(R.string.replay));
                    // While the bar is visible a second tap does nothing; initDrawData resets the
                    // view before clickPlay starts playback from dot 0.
                    if (layoutPlayShow) {
                        return;
                    }
                    showProgressBar();
                    initDrawData();
                    clickPlay();
                    mBinding.layoutPlayDrawActivityDraw.setStart();
                }
            });
        mBinding.layoutTitleDraw.setOnClickListener(new LayoutTitleWithIcon.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickSave() {
                hideProgressBar();
                NoteTypeActivity.startActivity(DrawActivity.this, bookId, mBinding.layoutTitleDraw.getTitle(), NoteTypeActivity.CATEGORY_THUMB_MARK);
            }
        });

        mBinding.layoutPageMenu.setClickListener(this::setCurrentPage);
        mBinding.penView.setEraserTouchEventListener(new PenView.MoveListener() {
            @Override
            public void onScreen(boolean isOnScreen) {
            }

            @Override
            public void onMove(ArrayList<FloatPoint> motionPointList) {
                try {
                    // Each touch-move batch is hit-tested off the main thread; when the pool
                    // rejects the task, the same work runs on the listener's thread.
                    threadPoolExecutor.execute(() -> handlerErase(motionPointList));
                } catch (RejectedExecutionException e) {
                    handlerErase(motionPointList);
                }
            }
        });
        mBinding.ivDrawPen.setOnClickListener(v -> PenActivity.startActivity(DrawActivity.this));
        mBinding.commentCount.setOnClickListener(v -> {
            if (currentDataBean == null) return;
            new XPopup.Builder(DrawActivity.this)
                    .isViewMode(true)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .asCustom(new CommentNotePopup(DrawActivity.this, bookId,
                            currentDataBean.getPageId(),
                            String.valueOf(currentDataBean.getExercisePage())))
                    .show();
        });
        mBinding.attachmentCount.setOnClickListener(v -> {
            if (currentDataBean == null) return;
            new XPopup.Builder(DrawActivity.this)
                    .isViewMode(true)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .asCustom(new NoteAttachmentListPopup(DrawActivity.this, bookId,
                            currentDataBean.getExercisePage(), true))
                    .show();
        });
        mBinding.ivDrawMark.setOnLongClickListener(v -> {
            EventTrack.event("note_bookmark_event");
            // Uploads a stale screenshot first, then opens the bookmark list; returning false
            // leaves the long press unconsumed.
            doUploadDotResultBeforeOperate(success ->
                    new XPopup.Builder(DrawActivity.this)
                            .isViewMode(true)
                            .enableDrag(false)
                            .asCustom(new NoteBookmarkPop(DrawActivity.this, bookId))
                            .show());
            return false;
        });
        mBinding.rlDraw.setMoveListener(new FingerRelativeLayout.MoveListener() {
            @Override
            public void onLongPressed(List<String> paths) {

            }

            @Override
            public void onDoubleClick() {
                // A double tap on the drawing area closes the screen.
                finish();
            }

            @Override
            public void onClick() {

            }

            @Override
            public void moveLeft() {
                EventTrack.event("note_page_event", "key_name", "左滑切页");
                onMoveLeft();
            }

            @Override
            public void moveRight() {
                onMoveRight();
                EventTrack.event("note_page_event", "key_name", "右滑切页");
            }

            @Override
            public void onClick(StructuralMapperCommentResult.CellInfo info) {

            }
        });
        mBinding.layoutPlayDrawActivityDraw.setClickListener(new LayoutPlayDraw.ClickListener() {
            @Override
            public void onClickPlay() {
                initDrawData();
                clickPlay();
            }

            @Override
            public void onClickStop() {
                // Stop only halts the message chain; pressing play again restarts from dot 0
                // through clickPlay.
                bIsReplay = false;
                universalThreadHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onClickClose() {
                hideProgressBar();

                bIsReplay = false;
                universalThreadHandler.removeCallbacksAndMessages(null);
                mBinding.layoutPlayDrawActivityDraw.setProgress(0);
                mBinding.layoutPlayDrawActivityDraw.setStop();

                Message message = Message.obtain();
                message.sendingUid = 2;
                universalThreadHandler.sendMessage(message);
            }

            @Override
            public void onSeekBarStart() {
                //seekbar start
                bIsReplay = false;
                // Stops a running fast-draw loop and drops pending steps while the user drags.
                loopDrawBreak = true;

                universalThreadHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onSeekBarStop(int progress) {
                if (dot_number.get(pageId).isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                //seekbar stop
                loopDrawBreak = false;
                bIsReplay = true;

                universalThreadHandler.removeCallbacksAndMessages(null);
                mBinding.penView.reset();
                mBinding.layoutPlayDrawActivityDraw.setStart();
                MyApplication.runReplyFlag = true;

                // The seek target is the same fraction of the dots, e.g. 300 dots at progress 500
                // give 150, and command 1 fast-draws those before stepping on.
                int loopSize = ((int) (dot_number.get(pageId).size() * progress * 0.001f));

                Message message = Message.obtain();
                message.sendingUid = 1;
                message.what = loopSize;
                universalThreadHandler.sendMessage(message);
            }
        });
    }

    /**
     * 接收评论页码统计数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Events.NoteCommentEvent event) {
        if (event == null) return;
        // Updates only the matching page entry, showing the badge when the count is above 0.
        mList.stream().filter(x -> TextUtils.equals(x.getPageId(), event.getPageId()))
                .findFirst().ifPresent(x -> {
                    x.setCommentCount(event.getCount());
                    mBinding.commentCount.setVisibility(x.getCommentCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                    mBinding.commentCount.setText(String.valueOf(x.getCommentCount()));
                });
    }

    /**
     *复习结构化时点击重命名后修改复习记录的结构化内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveStructuralRename(Events.CustomBookRename msg) {
        if (structuralMapperResult == null) return;
        // Type 1 renames a group; any other type renames table members with the given id, stopping
        // within each table at the first match.
        if (msg.type == 1) {
            for (StructuralMapperResult.PdfTableGroup group : structuralMapperResult.getGroup()) {
                if (TextUtils.equals(group.getId(), msg.id)) {
                    group.setName(msg.name);
                    break;
                }
            }
        } else {
            for (StructuralMapperResult.PdfTable table : structuralMapperResult.getTable()) {
                for (StructuralMapperResult.PdfTableMember item : table.getMember()) {
                    if (TextUtils.equals(item.getId(), msg.id)) {
                        item.setName(msg.name);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 显示当页复习记录图标
     */
    private void showStructuralIcon() {
        // The apply button shows only when some table has a member whose index equals the current
        // exercise page.
        boolean isApply = false;
        if (structuralMapperResult != null && currentDataBean != null) {
            int currentPage = currentDataBean.getExercisePage();
            for (StructuralMapperResult.PdfTable table : structuralMapperResult.getTable()) {
                for (StructuralMapperResult.PdfTableMember m : table.getMember()) {
                    if (m.getIndex() == currentPage) {
                        isApply = true;
                        break;
                    }
                }
            }
        }
        mBinding.layoutBottomMenuDraw.showHideApply(isApply);
    }

    /**
     * 获取多媒体资源
     */
    @Override
    public void bookResources(BookResourcesBean.DataBean bean) {
        // Replaces the hot area used by savePointData; it may still belong to the previous page
        // until this callback arrives, and savePointData checks the page id.
        jumpResources = bean;
    }

    /**
     * 根据get结构化后显示复习记录图标
     */
    @Override
    public void getAttrSuccess(StructuralMapperResult result) {
        structuralMapperResult = result;
        showStructuralIcon();
    }

    /**
     * 获取当前页的多媒体资源
     */
    private void getBookResource() {
        HLog.e("获取多媒体资源");
        MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (myBook == null || currentDataBean == null) return;
        // Requests the multimedia hot area for the current page; without a local book or current
        // page nothing is requested.
        mPresenter.jumpResources(myBook.exerciseId, currentDataBean.getPageId());
    }

    /**
     * 收藏 评论 抄本钮的上传策略
     */
    private void doUploadDotResultBeforeOperate(IResultCallBack callBack) {
        // Runs the callback only once the page's screenshot is up to date: a fast repeat click
        // returns with no callback, and a stale page of an unsealed book with dots is force-saved
        // first.
        if (currentDataBean == null) return;
        if (TimeUtil.isFastClick()) return;
        MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (!Boolean.TRUE.equals(pageThumbnail.get(currentDataBean.getPageId())) && myBook != null
                && myBook.isSealed != 1 && !dot_number.get(currentDataBean.getPageId()).isEmpty()) {
            showLoading();
            //先保存截图
            BookPointDBRebuildUtil.saveWriteTaskMustSaveIcon(currentDataBean.getPageId(), true, new IRequestCallback() {
                @Override
                public void onSuccess(String s) {
                    // A response with code 200 updates the page thumbnail, preferring the shrink
                    // icon and falling back to the write icon.
                    if (!TextUtils.isEmpty(s)) {
                        ShareDataBean shareDataBean = GsonUtil.fromJson(s, ShareDataBean.class);
                        if (shareDataBean != null && shareDataBean.getCode() == 200
                                && shareDataBean.getData() != null) {
                            if (!TextUtils.isEmpty(shareDataBean.getData().getShrinkIcon()) ||
                                    !TextUtils.isEmpty(shareDataBean.getData().getWriteIcon())) {
                                currentDataBean.setShrinkIcon(!TextUtils.isEmpty(shareDataBean.getData().getShrinkIcon()) ?
                                        shareDataBean.getData().getShrinkIcon() : shareDataBean.getData().getWriteIcon());
                            }
                        }
                    }
                    // Marks the page uploaded so onDestroy and later actions skip it; on error or
                    // failure the callback is not called.
                    pageThumbnail.put(currentDataBean.getPageId(), true);
                    hideLoading();
                    screenShotCount = 0;
                    if (callBack != null) {
                        callBack.onSuccess(s);
                    }
                }

                @Override
                public void onError(String s, String errorMessage) {
                    hideLoading();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    hideLoading();
                    ToastUtil.showToast(throwable.getMessage());
                }
            });
            return;
        }
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    /**
     * 新获取本数据成功
     */
    @Override
    public void getNoteCloudBookSuccess(String bookId, NoteCloudBookBean result, boolean addNewPage) {
        // Replaces the page list; a custom first page triggers the structure request that later
        // shows the apply button.
        mList.clear();
        mList.addAll(result.getData());
        if (!result.getData().isEmpty() && result.getData().get(0).isCustomBook()) {
            //自定义本获取结构化
            mPresenter.getAttr(bookId);
        }
        MyBookInfoDao myBookInfoDao = AppDatabase.getInstance().myBookInfoDao();
        for (NoteCloudBookBean.DataBean entity : result.getData()) {
            myBookInfoDao.insertWrapper(bookId, entity);
            // A reload caused by a new page keeps the cached dots; a full reload clears each
            // page's main list so it is filled again from the server.
            if (addNewPage) continue;
            dot_number.get(entity.getPageId()).clear();
            HLog.e(dot_number.get(entity.getPageId()).size() + "...");
        }
    }

    /**
     * 获取页码数据点码成功
     */
    @Override
    public void getNoteCloudBookPageSuccess(String bookId, String pageId) {
        // The pageId field is updated even when the page isn't in mList; currentDataBean and
        // currentIndex then keep their previous values.
        for (NoteCloudBookBean.DataBean bean : mList) {
            if (TextUtils.equals(bean.getPageId(), pageId)) {
                this.currentDataBean = bean;
                this.currentIndex = mList.indexOf(bean);
                break;
            }
        }
        this.pageId = pageId;
        MyBook userBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (userBook != null) {
            ImageLoader.getBitmap(mActivity, userBook.ip + pageId + ".png",
                    (url, resource) -> {
                        HLog.e("--- hym:setBackgroundBitmap only");
                        mBinding.penView.setBackgroundBitmap(resource);
                    });
        }
        mBinding.layoutPageMenu.setData(mList, currentIndex);
        //显示结构化图标
        showStructuralIcon();
        //获取多媒体
        getBookResource();
    }

    /**
     * 刷新内存中的点码缓存并绘制当前页
     */
    @Override
    public void refreshMemoryCache(String bookId, String pageId, boolean hasChange,
                                   boolean firstRequestCallback, boolean preparedAllPoints, ArrayList<DrawDot> drawDotList) {
        //scale must be change when refresh local data in
        resizeScale();

        // Marks the page as loaded so switchIfNeedSync redraws it from memory next time.
        pageSyncStatus.put(pageId, true);
        int bookIdV = 0;
        int pageIdV = 0;
        // Dots are stamped with the ids parsed from the key, e.g. "3.12" gives 3 and 12, so the
        // page equality checks below match them; an unparsable key leaves both at 0.
        try {
            String[] split = pageId.split("\\.");
            bookIdV = NumberUtil.parseInt(split[0]);
            pageIdV = NumberUtil.parseInt(split[1]);
        } catch (Exception ignore) {

        }
        for (DrawDot dot : drawDotList) {
            dot.setBookId(bookIdV);
            dot.setPageId(pageIdV);
        }
        if (hasChange) {
            // The first callback replaces the cached list, later callbacks append their dots to
            // it.
            if (firstRequestCallback) {
                dot_number.get(pageId).clear();
            }
            dot_number.putAll(pageId, drawDotList);
        }
        HLog.e("HYM ----:handleSwitchPage");
        //数据访问是否回来,当前id是否匹配请求的id(在保持不变情况下进行)
        if (!TextUtils.isEmpty(pageId) && TextUtils.equals(pageId, this.pageId)) {
            // On the first callback the current ids, bookmark and count badges come from the
            // database, the view is reset and the dots and background are drawn; later callbacks
            // only draw their batch.
            if (firstRequestCallback) {
                String[] split = pageId.split("\\.");
                gCurBookID = NumberUtil.parseInt(split[0]);
                gCurPageID = NumberUtil.parseInt(split[1]);
                //获取本数据缓存数据
                MyBookInfo bookInfo = AppDatabase.getInstance().myBookInfoDao().
                        getBookInfoWithSBookIdAndPageId(bookId, pageId);
                if (bookInfo != null) {
                    mBinding.ivDrawMark.setVisibility(bookInfo.isBookmark == 1 ? View.VISIBLE : View.INVISIBLE);
                    mBinding.commentCount.setVisibility(bookInfo.isCorrecting > 0 ? View.VISIBLE : View.INVISIBLE);
                    mBinding.commentCount.setText(String.valueOf(bookInfo.isCorrecting));
                    mBinding.attachmentCount.setVisibility(bookInfo.isCollection > 0 ? View.VISIBLE : View.INVISIBLE);
                    mBinding.attachmentCount.setText("查看附件：" + bookInfo.isCollection);
                }
                mBinding.penView.reset();
                universalThreadHandler.post(() -> {
                    // Drawing stops at the first dot of another page; with the stamping above
                    // every dot matches.
                    for (DrawDot dot : drawDotList) {
                        boolean isEqual = TextUtils.equals(dot.bookId + "." + dot.pageId, pageId);
                        if (!isEqual) {
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                    HLog.e("开始绘制 first " + drawDotList.size());
                });
                setBackgroundImage(pageId, null);
            } else {
                universalThreadHandler.post(() -> {
                    for (DrawDot dot : drawDotList) {
                        boolean isEqual = TextUtils.equals(dot.bookId + "." + dot.pageId, pageId);
                        if (!isEqual) {
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                    HLog.e("开始绘制 其他 " + drawDotList.size());
                });
            }
            // After the last server batch, the staged live dots are drawn on top; the flag and the
            // append then run on the main thread, where receiveDot reads them.
            if (preparedAllPoints) {
                universalThreadHandler.post(() -> {
                    String pagePrepared = pageId + SUFFIX;
                    List<DrawDot> drawDotT = dot_number.get(pagePrepared);
                    for (DrawDot dot : drawDotT) {
                        boolean isEqual = TextUtils.equals(dot.bookId + "." + dot.pageId, pageId);
                        if (!isEqual) {
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                    HLog.e("开始绘制 last " + drawDotT.size());
                    runOnUiThread(() -> {
                        pageSyncStatus.put(pageId + SUFFIX_LOAD_RESULT, true);
                        dot_number.get(pageId).addAll(dot_number.get(pagePrepared));
                    });
                });
            }
        }
    }

    @Override
    public void refreshCanvas(boolean clear) {
        // Drops queued background drawing and replay steps.
        universalThreadHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void uploadEraserDataSuccess(BaseBooleanBean bean) {
    }

    @Override
    public void uploadEraserDataFailure(String errorMessage) {
    }

    @Override
    public void showError() {
        hideLoading();
        ToastUtil.showToast(R.string.error);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtil.showToast(message);
    }

    private void checkBeforeMove(NoteCloudBookBean.DataBean currentDataBean) {
        // Saves the page screenshot before leaving it, but only when the database holds dots for
        // it.
        String[] split = currentDataBean.getPageId().split("\\.");
        List<DrawDot> drawDots = AppDatabase.getInstance().drawDotDao()
                .getAllWithBookAndPageID(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        if (!drawDots.isEmpty()) {
            pageThumbnail.put(currentDataBean.getPageId(), false);
            BookPointDBRebuildUtil.saveWriteTask(currentDataBean.getPageId(), true, callBack);
        }
    }

    /**
     * Same check by numeric ids, used for dot-driven page changes.
     */
    private void checkBeforeSwitchPage(int bookId, int pageId) {
        List<DrawDot> drawDots = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(bookId, pageId);
        if (!drawDots.isEmpty()) {
            pageThumbnail.put(bookId + "." + pageId, false);
            BookPointDBRebuildUtil.saveWriteTask(bookId + "." + pageId, true, callBack);
        }
    }

    /**
     * 手势切换上一页
     */
    private void onMoveLeft() {
        if (currentDataBean == null) return;
        // The page being left is saved first, even when the move is refused at the first page.
        checkBeforeMove(currentDataBean);
        if (mList == null || mList.size() == 0 || bookId == null) {
            return;
        }
        if (currentIndex == 0) {
            ToastUtil.showToast(getString(R.string.load_all_data));
            return;
        }
        --currentIndex;
        mBinding.layoutPageMenu.onMoveLeft(currentIndex);
        currentDataBean = mList.get(currentIndex);
        getBookResource();
        switchIfNeedSync();
    }

    /**
     * 手势切换下一页
     */
    private void onMoveRight() {
        if (currentDataBean == null) return;
        checkBeforeMove(currentDataBean);
        if (mList == null || mList.size() == 0 || bookId == null) {
            return;
        }
        if (currentIndex >= mList.size() - 1) {
            ToastUtil.showToast(getString(R.string.load_all_data));
            return;
        }
        ++currentIndex;
        mBinding.layoutPageMenu.onMoveRight(currentIndex);
        currentDataBean = mList.get(currentIndex);
        getBookResource();
        switchIfNeedSync();
    }

    /**
     * thumbnail切换此页
     *
     * @param index 页的索引
     */
    public void setCurrentPage(int index) {
        // The screenshot of the page being left is saved before the index moves.
        EventTrack.event("note_page_event", "key_name", "页码切页");
        if (currentDataBean == null) return;
        checkBeforeMove(currentDataBean);
        currentIndex = index;
        currentDataBean = mList.get(index);
        getBookResource();
        switchIfNeedSync();
    }

    private void switchIfNeedSync() {
        if (currentDataBean == null) return;
        showStructuralIcon();
        // Pages loaded earlier are redrawn from memory; others are requested from the presenter,
        // which reports back through the page callbacks above.
        Boolean isSynced = pageSyncStatus.get(currentDataBean.getPageId());
        if (isSynced != null && isSynced) {
            handleAfterMove();
        } else {
            mPresenter.getBookPagePointCode(bookId, currentDataBean.getPageId());
        }
    }

    /**
     * Makes the current entry the shown page: the ids are updated at once, and after the
     * background bitmap loads the view is reset, queued drawing dropped, the cached dots redrawn
     * with alpha and the scroll returned to the top.
     */
    private void handleAfterMove() {
        if (currentDataBean == null) return;
        pageId = currentDataBean.getPageId();
        String[] split = pageId.split("\\.");
        gCurBookID = NumberUtil.parseInt(split[0]);
        gCurPageID = NumberUtil.parseInt(split[1]);
        HLog.e("HYM ----:handleAfterMove");
        setBackgroundImage(pageId, new ICallBack() {

            @Override
            public void onSuccess() {
                mBinding.penView.reset();
                universalThreadHandler.removeCallbacksAndMessages(null);
                universalThreadHandler.post(() -> {
                    List<DrawDot> drawDotAll = dot_number.get(pageId);
                    for (DrawDot dot : drawDotAll) {
                        boolean isEqual = TextUtils.equals(dot.bookId + "." + dot.pageId, pageId);
                        if (!isEqual) {
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                });
                mBinding.scrollLayout.smoothScrollTo(0, 0);
                mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
            }

            @Override
            public void onFail() {

            }
        });
        // Badges come from the cached page entry, not from the database.
        mBinding.ivDrawMark.setVisibility(currentDataBean.getIsBookmark() == 1 ? View.VISIBLE : View.INVISIBLE);
        mBinding.commentCount.setVisibility(currentDataBean.getCommentCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.commentCount.setText(String.valueOf(currentDataBean.getCommentCount()));
        mBinding.attachmentCount.setVisibility(currentDataBean.getFileCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.attachmentCount.setText("查看附件：" + currentDataBean.getFileCount());
    }

    /**
     * Maps a dot to view pixels: joiningTogether combines the integer and fraction parts into a
     * page fraction, which is multiplied by the view size and then by the scale; types 0 and 1 are
     * drawn only with positive force, type 2 only with zero force.
     */
    private void processEachDotNormal(DrawDot drawDot) {
        if (drawDot.force < 0) {
            return;
        }
        float calX = DotUtils.joiningTogether(drawDot.x, drawDot.fx);
        float calY = DotUtils.joiningTogether(drawDot.y, drawDot.fy);

        calX = mBinding.penView.getBG_WIDTH() * calX;
        float calX1 = calX * scaleX;
        calY = mBinding.penView.getBG_HEIGHT() * calY;
        float calY1 = calY * scaleY;
        if (drawDot.force > 0) {
            if (drawDot.type == 0) {
                mBinding.penView.processDot(calX1, calY1, drawDot.force, 0, drawDot.color);
            }
            if (drawDot.type == 1) {
                mBinding.penView.processDot(calX1, calY1, drawDot.force, 1, drawDot.color);
            }
        } else {
            if (drawDot.type == 2) {
                mBinding.penView.processDot(calX1, calY1, drawDot.force, 2, drawDot.color);
            }
        }
    }

    /**
     * Same mapping as processEachDotNormal, but the dot's alpha is passed so erased dots (alpha 0)
     * are drawn invisible.
     */
    private void processEachDotWithAlpha(DrawDot drawDot) {
        if (drawDot.force < 0) {
            return;
        }
        float calX = DotUtils.joiningTogether(drawDot.x, drawDot.fx);
        float calY = DotUtils.joiningTogether(drawDot.y, drawDot.fy);

        calX = mBinding.penView.getBG_WIDTH() * calX;
        float calX1 = calX * scaleX;
        calY = mBinding.penView.getBG_HEIGHT() * calY;
        float calY1 = calY * scaleY;
        if (drawDot.force > 0) {
            if (drawDot.type == 0) {
                mBinding.penView.processDotWithAlpha(calX1, calY1, drawDot.force, 0, drawDot.alpha, drawDot.color);
            }
            if (drawDot.type == 1) {
                mBinding.penView.processDotWithAlpha(calX1, calY1, drawDot.force, 1, drawDot.alpha, drawDot.color);
            }
        } else {
            if (drawDot.type == 2) {
                mBinding.penView.processDotWithAlpha(calX1, calY1, drawDot.force, 2, drawDot.alpha, drawDot.color);
            }
        }
    }

    /**
     * printingId holds "book.start.end" ranges separated by commas; the first range containing the
     * dot is cached and returned, e.g. "5.1.100,5.101.200" with book 5 page 150 gives "5.101.200",
     * and a single range or no match caches the whole string.
     */
    private String getCurrentBook(DrawDot dot) {
        if (currentBook != null) {
            return currentBook;
        }
        MyBook userBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (userBook.printingId.contains(",")) {
            for (String printingId : userBook.printingId.split(",")) {
                if (TextUtils.isEmpty(printingId)) {
                    continue;
                }
                if (NumberUtil.parseInt(printingId.split("\\.")[0]) == dot.bookId &&
                        NumberUtil.parseInt(printingId.split("\\.")[1]) <= dot.pageId &&
                        dot.pageId <= NumberUtil.parseInt(printingId.split("\\.")[2])) {
                    currentBook = printingId;
                    return currentBook;
                }
            }
        }
        currentBook = userBook.printingId;
        return currentBook;
    }

    private void processEachDot(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        int bookID = dot.bookId;
        int pageID = dot.pageId;
        if (pageID < 0 || bookID < 0) {
            return;
        }
        // Dots of section 2, owner 200 are accepted only in two rectangles and shifted to local
        // coordinates, e.g. x 500, y 100 becomes 95, 80; dots outside both are dropped.
        if (dot.sectionID == 2 && dot.ownerID == 200) {
            if (dot.x > 405 && dot.y > 20 && dot.x < 615
                    && dot.y < 175) {
                dot.x = dot.x - 405;
                dot.y = dot.y - 20;
            } else if (dot.x > 0 && dot.y > 200 && dot.x < 260
                    && dot.y < 390) {
                dot.x = dot.x - 0;
                dot.y = dot.y - 200;
            } else {
                return;
            }
        }
        //switch book
        if (newBook) {
            return;
        }
        try {
            String[] split = getCurrentBook(dot).split("\\.");
            int curBookID = NumberUtil.parseInt(split[0]);
            int startPage = NumberUtil.parseInt(split[1]);
            int endPage = NumberUtil.parseInt(split[2]);
            // A dot outside the cached range means another book: this screen stops listening and
            // either finishes, when no local book matches, or reopens itself for the matching book
            // and page.
            if (dot.bookId != curBookID || dot.pageId < startPage || dot.pageId > endPage) {
                //不在同一本
                HLog.e("HYM ----:切本");
                newBook = true;
                EventBus.getDefault().unregister(this);
                BookLibrary bookLibrary = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(dot.bookId, dot.pageId);
                MyBook bookOld = AppDatabase.getInstance().myBookDao().getTargetBookWithExerciseId(bookLibrary.sBookId);
                if (bookOld == null) {
                    HLog.e("HYM ----:切新本");
                    MyApplication.runDrawFlag = false;
                    finish();
                } else {
                    //重新打开已有的本
                    HLog.e("HYM ----:切旧本");
                    Intent intent = new Intent(this, DrawActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bookId", bookOld.sBookId);
                    intent.putExtra("pageId", dot.bookId + "." + dot.pageId);
                    intent.putExtra("startType", 1);
                    finish();
                    startActivity(intent);
                }
                return;
            }
        } catch (Exception e) {
            finish();
        }
        String pageId = dot.bookId + "." + dot.pageId;
        // Only the page number is compared, so the same page number in another book is not a
        // switch here.
        if (pageID != gCurPageID) {
            //switch page
            HLog.e("HYM ----:切页");
            EventTrack.event("note_page_event", "key_name", "点码切页");
            //判断是否是新页面
            MyBookInfo bookInfo = AppDatabase.getInstance().myBookInfoDao().getBookInfoWithSBookIdAndPageId(bookId, pageId);
            // A page with no local info counts as new: its screenshot is saved, and on success the
            // current ids move to it and the page list is reloaded with addNewPage true, keeping
            // cached dots.
            if (bookInfo == null) {
                //new
                HLog.e("new page");
                mBinding.scrollLayout.smoothScrollTo(0, 0);
                mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                BookPointDBRebuildUtil.saveWriteTask(pageId, true, new ICallBack() {
                    @Override
                    public void onSuccess() {
                        gCurPageID = pageID;
                        gCurBookID = bookID;
                        screenShotCount = 0;
                        mPresenter.getNoteCloudBook(bookId, pageId, true);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                // old page
                gCurPageID = pageID;
                gCurBookID = bookID;
                //切页之前保存上一页
                checkBeforeSwitchPage(lCurBookID, lCurPageID);
                // A known page switches locally once its staged dots are merged, waits while
                // loading is under way (flag false), and is requested when no load has started.
                Boolean isSync = pageSyncStatus.get(pageId + SUFFIX_LOAD_RESULT);
                if (isSync != null) {
                    HLog.e("old page");
                    if (isSync) {
                        for (NoteCloudBookBean.DataBean bean : mList) {
                            if (TextUtils.equals(bean.getPageId(), pageId)) {
                                currentDataBean = bean;
                                currentIndex = mList.indexOf(bean);
                                getBookResource();
                                handleAfterMove();
                                mBinding.layoutPageMenu.setData(mList, currentIndex);
                                break;
                            }
                        }
                    }
                } else {
                    HLog.e("old page refresh");
                    if (mList == null || mList.isEmpty()) {
                        //获取最新点码数据
                        mPresenter.getNoteCloudBook(bookId, pageId, true);
                    } else {
                        //页切换逻辑
                        mPresenter.getBookPagePointCode(bookId, pageId);
                    }
                }
            }
            // In the new-page branch gCur still holds the previous page here, because it is
            // updated only in the save callback.
            lCurBookID = gCurBookID;
            lCurPageID = gCurPageID;
        }
        // Dots of a page still loading stay in its staging list and are drawn later by
        // refreshMemoryCache.
        final Boolean isSync = pageSyncStatus.get(pageId + SUFFIX_LOAD_RESULT);
        if (isSync != null && isSync) {
            savePointData(dot, bookID, pageID);
        }
    }

    private void savePointData(DrawDot drawDot, int bookID, int pageID) {
        // Computes the dot's view position as processEachDotNormal does, then posts drawing to the
        // background looper so it stays ordered with page redraws.
        float bgWidth = mBinding.penView.getBG_WIDTH();
        float calX = DotUtils.joiningTogether(drawDot.x, drawDot.fx);
        calX = bgWidth * calX;
        float calXScale = calX * scaleX;
        float bgHeight = mBinding.penView.getBG_HEIGHT();
        float calY = DotUtils.joiningTogether(drawDot.y, drawDot.fy);
        calY = bgHeight * calY;
        float calYScale = calY * scaleY;
        int force = drawDot.force;
        setPenColor(drawDot.color);
        if (force > 0) {
            if (drawDot.type == 0) {
                if (pageID < 0 || bookID < 0) {
                    return;
                }
                //has write info then draw
                universalThreadHandler.post(() -> mBinding.penView.processDot(calXScale, calYScale, force, 0, drawDot.color));
            }
            if (drawDot.type == 1) {
                universalThreadHandler.post(() -> mBinding.penView.processDot(calXScale, calYScale, force, 1, drawDot.color));
            }
            // While writing, the scroll layout follows the pen position.
            mBinding.scrollLayout.setScrollDistance(calXScale, calYScale);
        } else {
            if (drawDot.type == 2) {
                universalThreadHandler.post(() -> mBinding.penView.processDot(calXScale, calYScale, force, 2, drawDot.color));

                //抬笔落在多媒体资源区域内时打开资源
                if (jumpResources != null && TextUtils.equals(jumpResources.getPageId(), bookID + "." + pageID)) {
                    if (MyApplication.jumpResource) {
                        return;
                    }
                    MyBook userBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
                    if (userBook == null) return;
                    float x = jumpResources.getCoordinate().get(0).x;
                    float y = jumpResources.getCoordinate().get(0).y;
                    float w = jumpResources.getCoordinate().get(3).x;
                    float h = jumpResources.getCoordinate().get(3).y;
                    // The area is given in book units and converted to view pixels, e.g. x 200 in
                    // a 1000-wide book on a 500 px view gives 100; coordinate 0 is used as the
                    // top-left corner and coordinate 3 as the bottom-right.
                    x = x / (userBook.width * 1.0f) * mBinding.penView.getBG_WIDTH();
                    y = y / (userBook.height * 1.0f) * mBinding.penView.getBG_HEIGHT();
                    w = w / (userBook.width * 1.0f) * mBinding.penView.getBG_WIDTH();
                    h = h / (userBook.height * 1.0f) * mBinding.penView.getBG_HEIGHT();
                    HLog.e(x + " " + y + " " + w + " " + h);
                    HLog.e(calXScale + " " + calYScale);
                    if (calXScale >= x && calYScale >= y && calXScale <= w && calYScale <= h) {
                        MyApplication.jumpResource = true;
                        // Type 1 opens the image viewer, types 2 and 3 play media with the flag
                        // set for 3, and other types open a web page.
                        if (jumpResources.getType() == 1) {
                            ArrayList<LookPictureBean> arrayList = new ArrayList<>();
                            LookPictureBean lookPictureBean = new LookPictureBean();
                            lookPictureBean.setPath(jumpResources.getUrl());
                            arrayList.add(lookPictureBean);
                            LookPictureMessageActivity.mList = arrayList;
                            LookPictureMessageActivity.startActivity(this, 0);
                        } else if (jumpResources.getType() == 2 || jumpResources.getType() == 3) {
                            Utils.play(this, jumpResources.getUrl(), jumpResources.getType() == 3);
                        } else {
                            WebActivity.startActivity(this, jumpResources.getUrl(), null);
                        }
                    }
                }

                //检查是否落笔在密封区域内
                if (MyApplication.sealFlag) {
                    return;
                }
                MyBook userBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
                if (userBook == null) return;
                BookArchiveArea bookArchiveArea = AppDatabase.getInstance().bookArchiveAreaDao().getTargetBookArea(userBook.exerciseId, drawDot.pageId);
                // 数据正确性进行检查
                if (bookArchiveArea == null || TextUtils.isEmpty(bookArchiveArea.frame)) return;
                List<NoteFormMetaPageFrameBean> frameBeanList = new Gson().fromJson(bookArchiveArea.frame, new TypeToken<List<NoteFormMetaPageFrameBean>>() {
                }.getType());
                if (frameBeanList == null || frameBeanList.isEmpty()) return;
                MyApplication.sealFlag = false;
                List<DrawDot> drawDotAll = AppDatabase.getInstance().drawDotDao()
                        .getAllWithBookAndPageID(bookID, pageID);
                if (drawDotAll == null || drawDotAll.isEmpty()) return;
                for (DrawDot dotOne : drawDotAll) {
                    // One stored dot inside any frame is enough to seal the page.
                    if (checkEachDotInArea(userBook, dotOne, frameBeanList)) {
                        MyApplication.sealFlag = true;
                        break;
                    }
                }
                if (!MyApplication.sealFlag) return;
                showLoadingWithHint(getString(R.string.book_seal_ing));
                // The screenshot is force-saved before the seal request; failures clear the seal
                // flag so a later pen-up can try again.
                BookPointDBRebuildUtil.saveWriteTaskMustSaveIcon(pageId, true, new IRequestCallback() {
                    @Override
                    public void onSuccess(String s) {
                        screenShotCount = 0;
                        mPresenter.doSealedPage(bookArchiveArea.sBookId, bookID + "." + pageID);
                    }

                    @Override
                    public void onError(String s, String errorMessage) {
                        MyApplication.sealFlag = false;
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MyApplication.sealFlag = false;
                        hideLoading();
                    }
                });
            }
        }
    }

    /**
     * 判断点是否在任一密封框内
     */
    private boolean checkEachDotInArea(MyBook userBook, DrawDot dotOne, List<NoteFormMetaPageFrameBean> frameBeanList) {
        // Maps the dot to view pixels with scale and the frame from book units to view pixels,
        // then tests the rectangle with inclusive edges.
        float calX = DotUtils.joiningTogether(dotOne.x, dotOne.fx);
        float calY = DotUtils.joiningTogether(dotOne.y, dotOne.fy);
        calX = mBinding.penView.getBG_WIDTH() * calX;
        float calXScaled = calX * scaleX;
        calY = mBinding.penView.getBG_HEIGHT() * calY;
        float calYScaled = calY * scaleY;
        for (NoteFormMetaPageFrameBean frameBean : frameBeanList) {
            if (frameBean == null) continue;
            float rectX = frameBean.getLeftUpX() / (userBook.width * 1.0f) * mBinding.penView.getBG_WIDTH();
            float rectY = frameBean.getLeftUpY() / (userBook.height * 1.0f) * mBinding.penView.getBG_HEIGHT();
            float rectW = frameBean.getWidth() / (userBook.width * 1.0f) * mBinding.penView.getBG_WIDTH();
            float rectH = frameBean.getHeight() / (userBook.height * 1.0f) * mBinding.penView.getBG_HEIGHT();
            if (calXScaled >= rectX && calYScaled >= rectY &&
                    calXScaled <= rectX + rectW && calYScaled <= rectY + rectH) {
                return true;
            }
        }
        return false;
    }

    private void initDrawData() {
        if (currentDataBean == null) return;
        // Marks replay active and clears the view and pending work before playback starts.
        bIsReplay = true;
        MyApplication.runReplyFlag = true;
        universalThreadHandler.removeCallbacksAndMessages(null);
        mBinding.penView.reset();
    }

    private void clickPlay() {
        // A fast repeat tap is ignored; a page with no cached dots shows a toast instead of
        // playing.
        if (TimeUtil.isFastClick()) {
            return;
        }
        mBinding.layoutPlayDrawActivityDraw.setStart();
        universalThreadHandler.removeCallbacksAndMessages(null);
        if (dot_number.get(pageId).isEmpty()) {
            ToastUtil.showToast(getString(R.string.point_resource_not_exist));
            return;
        }
        mBinding.penView.reset();
        bIsReplay = true;
        MyApplication.runReplyFlag = true;

        Message message = Message.obtain();
        message.sendingUid = 0;
        message.what = 0;
        universalThreadHandler.sendMessage(message);
    }

    /**
     * 1、初始化橡皮对应的参数
     * 2、清空对应页的点码数据
     *
     * @param result eraser data result
     */
    private void startEraseThread(ArrayList<BookPointDrawDotBean.DataBean> result) {
        // Replaces the page's cached dots with the server strokes, using the same dot objects as
        // mListEraser, so alpha changes made while erasing also hide them in later redraws.
        erasePageId = pageId;
        mListEraser.clear();
        mListEraser.addAll(result);
        dot_number.get(pageId).clear();
        // Server dots get the ids parsed from the page key, e.g. "3.12" gives 3 and 12; an
        // unparsable key leaves 0.
        int bookIdV = 0;
        int pageIdV = 0;
        try {
            String[] split = pageId.split("\\.");
            bookIdV = NumberUtil.parseInt(split[0]);
            pageIdV = NumberUtil.parseInt(split[1]);
        } catch (Exception ignore) {

        }
        for (BookPointDrawDotBean.DataBean bean : mListEraser) {
            for (DrawDot dot : bean.getText()) {
                dot.setBookId(bookIdV);
                dot.setPageId(pageIdV);
                dot_number.put(pageId, dot);
            }
        }
        mListMovePoint.clear();
        mBinding.penView.setIsEraser(true);
    }

    /**
     * 将橡皮擦经过的点置为透明,并保存和上传擦除结果
     *
     * @param dots touch point
     */
    private synchronized void handlerErase(ArrayList<FloatPoint> dots) {
        // This runs on threadPoolExecutor, one task per touch move. Tasks hold the activity lock,
        // so only one at a time touches mListEraser, mListMovePoint and dot alphas.
        if (mListEraser == null || mListEraser.size() == 0 || dots == null || dots.isEmpty()) {
            return;
        }
        // A dot is erased when its distance to the eraser path is at most half the eraser paint
        // width.
        final float mEraserPaintWidthR = PenView.mEraserPaintWidth / 2.0F;
        HLog.e(System.currentTimeMillis() + " start " + Thread.currentThread().getId());
        // A single touch point is duplicated into a zero-length segment so the loop still runs
        // once.
        if (dots.size() == 1) {
            dots.add(dots.get(0));
        }
        for (int i = 0; i < dots.size() - 1; i++) {
            FloatPoint firstPoint = dots.get(i);
            FloatPoint secondPoint = dots.get(i + 1);
            // Erased server dots also record their stroke position, which drives the database save
            // and upload below.
            for (BookPointDrawDotBean.DataBean bean : mListEraser) {
                int size = bean.getText().size();
                for (int position = 0; position < size; position++) {
                    DrawDot dot = bean.getText().get(position);
                    if (dot.alpha == 0) {
                        continue;
                    }
                    float dotX = DotUtils.joiningTogether(dot.x, dot.fx);
                    float dotY = DotUtils.joiningTogether(dot.y, dot.fy);
                    float calX = dotX * mBinding.penView.getBG_WIDTH();
                    float calXScaled = calX * scaleX;
                    float calY = dotY * mBinding.penView.getBG_HEIGHT();
                    float calYScaled = calY * scaleY;
                    double distance = pointToLine(firstPoint.x, firstPoint.y, secondPoint.x,
                            secondPoint.y, calXScaled, calYScaled);
                    if (distance <= mEraserPaintWidthR) {
                        dot.setAlpha(0);
                        if (!mListMovePoint.containsKey(bean.getCodeIdStr())) {
                            mListMovePoint.put(bean.getCodeIdStr(), new ArrayList<>());
                        }
                        List<Integer> dotIndexAll = mListMovePoint.get(bean.getCodeIdStr());
                        if (dotIndexAll != null && !dotIndexAll.contains(position)) {
                            dotIndexAll.add(position);
                        }
                    }
                }
            }
            // Also hides cached dots that belong to no server stroke, such as live dots appended
            // after the strokes were fetched.
            List<DrawDot> drawDotAll = dot_number.get(pageId);
            for (DrawDot dot : drawDotAll) {
                if (dot.alpha == 0) {
                    continue;
                }
                float dotX = DotUtils.joiningTogether(dot.x, dot.fx);
                float dotY = DotUtils.joiningTogether(dot.y, dot.fy);
                float calX = dotX * mBinding.penView.getBG_WIDTH();
                float calXScaled = calX * scaleX;
                float calY = dotY * mBinding.penView.getBG_HEIGHT();
                float calYScaled = calY * scaleY;
                double distance = pointToLine(firstPoint.x, firstPoint.y, secondPoint.x, secondPoint.y, calXScaled, calYScaled);
                if (distance <= mEraserPaintWidthR) {
                    dot.setAlpha(0);
                }
            }
        }
        HLog.e(System.currentTimeMillis() + " end " + Thread.currentThread().getId());
        //need upload or local save
        if (!mListMovePoint.isEmpty()) {
            new Handler(getMainLooper()).post(() -> {
                synchronized (DrawActivity.this) {
                    AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, erasePageId, mListEraser, countSize);
                    mPresenter.uploadEraserData(mListMovePoint);
                }
            });
        }
    }

    /**
     * Distance from point P to segment AB from the side lengths a = |AB|, b = |AP|, c = |BP|: P on
     * an end gives 0, a zero-length AB gives b, an obtuse angle at A or B returns the nearer end,
     * otherwise the height from Heron's area, e.g. A(0,0), B(4,0), P(2,3) gives 2 * 6 / 4 = 3.
     */
    private double pointToLine(float pointAx, float pointAy, float pointBx,
                               float pointBy, float coorX, float coorY) {
        double lineDotALength = lineSpace(pointAx, pointAy, pointBx, pointBy);// 直线距离
        double lineDotBLength = lineSpace(pointAx, pointAy, coorX, coorY);
        double lineDotCLength = lineSpace(pointBx, pointBy, coorX, coorY);
        if (lineDotCLength <= 0.000001 || lineDotBLength <= 0.000001) {
            return 0;
        }
        if (lineDotALength <= 0.000001) {
            return lineDotBLength;
        }
        if (lineDotCLength * lineDotCLength >= lineDotALength * lineDotALength + lineDotBLength * lineDotBLength) {
            return lineDotBLength;
        }
        if (lineDotBLength * lineDotBLength >= lineDotALength * lineDotALength + lineDotCLength * lineDotCLength) {
            return lineDotCLength;
        }
        double p = (lineDotALength + lineDotBLength + lineDotCLength) / 2;// 周长的一半
        double s = Math.sqrt(p * (p - lineDotALength) * (p - lineDotBLength) * (p - lineDotCLength));// 海伦公式求面积
        return 2 * s / lineDotALength;// 返回点到线的距离（利用三角形面积公式求高）
    }

    /**
     * Squared differences are summed in float before the square root.
     */
    private double lineSpace(float firstX, float firstY, float secondX, float secondY) {// 两点之间的距离
        float lineLength = (firstX - secondX) * (firstX - secondX) + (firstY - secondY) * (firstY - secondY);
        return Math.sqrt(lineLength);
    }

    /**
     * 收藏结果
     */
    @Override
    public void markBookSuccess(boolean data) {
        // true shows the bookmark icon and records 1 in the page entry, false hides it and records
        // 0.
        hideLoading();
        mBinding.ivDrawMark.setVisibility(data ? View.VISIBLE : View.INVISIBLE);
        if (currentDataBean == null) return;
        currentDataBean.setIsBookmark(data ? 1 : 0);
    }

    @Override
    public void markBookFailure(String errMessage) {
        hideLoading();
        ToastUtil.showToast(errMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDeletePage(Events.ReceiveDeletePage event) {
        if (event != null && event.getPageIds() != null) {
            deletedPointCodeSuccess(event.getPageIds());
        }
    }

    @Override
    public void deletedPointCodeSuccess(List<String> pageIdAll) {
        hideLoading();
        // Each deleted page loses both cached lists, its flags, its thumbnail state, its database
        // rows and its list entry.
        for (String pageId : pageIdAll) {
            //数据缓存remove
            dot_number.get(pageId).clear();
            dot_number.get(pageId + SUFFIX).clear();
            pageSyncStatus.remove(pageId);
            pageSyncStatus.remove(pageId + SUFFIX_LOAD_RESULT);
            pageThumbnail.remove(pageId);
            AppDatabase.getInstance().myBookInfoDao().deleteWithSBookIdAndPageId(bookId, pageId);
            AppDatabase.getInstance().myBookPageInfoDao().deleteWithSBookIdAndPageId(bookId, pageId);
            String[] split = pageId.split("\\.");
            AppDatabase.getInstance().drawDotDao().deleteAllWithBookAndPageID(NumberUtil.parseInt(split[0]), NumberUtil.parseInt(split[1]));
            if (mList != null) {
                for (NoteCloudBookBean.DataBean bean : mList) {
                    if (TextUtils.equals(pageId, bean.getPageId())) {
                        mList.remove(bean);
                        break;
                    }
                }
            }
        }
        // With no pages left, the shown state, badges and background are cleared and the menu
        // shows its empty state.
        if (mList == null || mList.isEmpty()) {
            gCurPageID = -1;
            gCurBookID = -1;
            pageId = "";
            currentIndex = 0;
            currentDataBean = null;
            mBinding.penView.reset();
            mBinding.layoutPageMenu.setNoData();
            mBinding.ivDrawMark.setVisibility(View.INVISIBLE);
            mBinding.commentCount.setVisibility(View.INVISIBLE);
            mBinding.attachmentCount.setVisibility(View.INVISIBLE);
            mBinding.penView.setBackgroundBitmap(null);
            return;
        }
        // Otherwise the first remaining page is shown through setCurrentPage, which also saves its
        // screenshot first.
        currentIndex = 0;
        mBinding.layoutPageMenu.setData(mList, currentIndex);
        currentDataBean = mList.get(currentIndex);
        getBookResource();
        //不获取最新点码
        setCurrentPage(currentIndex);
    }

    @Override
    public void deletedPointCodeFailure(String errorMessage) {
        hideLoading();
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void uploadAttachmentSuccess(int count) {
        // The hint popup shows only for a page's first attachment; the count is then raised by the
        // number uploaded.
        mList.stream().filter(x -> TextUtils.equals(x.getPageId(), pageId)).findFirst()
                .ifPresent(x -> {
                    if (x.getFileCount() == 0) {
                        new XPopup.Builder(DrawActivity.this)
                                .isViewMode(true)
                                .hasShadowBg(false)
                                .atView(mBinding.attachmentCount)
                                .isCenterHorizontal(true)
                                .offsetY(getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                                .popupPosition(PopupPosition.Bottom)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new SimpleAttachPopup(DrawActivity.this))
                                .show();
                    }
                    x.setFileCount(x.getFileCount() + count);
                    mBinding.attachmentCount.setVisibility(View.VISIBLE);
                    mBinding.attachmentCount.setText("查看附件：" + x.getFileCount());
                });
    }

    /**
     * 接收删除附件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAttachmentSuccess(Events.NoteAttachmentDeleteEvent event) {
        // Events of other books are ignored; the count drops by one when the event's page matches
        // the current one or no page is selected.
        if (!TextUtils.equals(bookId, event.getBookId())) {
            return;
        }
        if (currentDataBean == null || currentDataBean.getExercisePage() == event.getPageNum()) {
            mList.stream().filter(x -> TextUtils.equals(x.getPageId(), pageId)).findFirst()
                    .ifPresent(x -> {
                        x.setFileCount(x.getFileCount() - 1);
                        mBinding.attachmentCount.setVisibility(x.getFileCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                        mBinding.attachmentCount.setText("查看附件：" + x.getFileCount());
                    });
        }
    }

    @Override
    public void onSealedPageSuccess() {
        // After sealing, the book is marked sealed locally and the screen closes.
        MyApplication.sealFlag = false;
        ToastUtil.showToast(R.string.book_sealed);
        AppDatabase.getInstance().myBookDao().updateSealed(bookId);
        hideLoading();
        finish();
    }

    @Override
    public void onSealedPageFailure() {
        MyApplication.sealFlag = false;
        hideLoading();
    }

    /**
     * Re-colours the view only when the colour changes.
     */
    private void setPenColor(int color) {
        if (color != currentColor) {
            currentColor = color;
            mBinding.penView.setPenColor(currentColor);
        }
    }

    /**
     * Dot colours are stored as strings, so the comparison uses the string form of the current
     * colour and converts only when they differ.
     */
    private void setPenColor(String color) {
        if (!color.equals(BookPointDBRebuildUtil.getColorString(currentColor))) {
            currentColor = BookPointDBRebuildUtil.getColorInt(color);
            mBinding.penView.setPenColor(currentColor);
        }
    }

    /**
     * Scale is the inverse of book size / 150 * 25.4 divided by 1.524 (count size 12) or 2.031,
     * e.g. width 1200 with size 12 gives 1200 / 150 * 25.4 = 203.2, / 1.524 ≈ 133.3, so scaleX ≈
     * 0.0075; the drawing area keeps the book's height-to-width ratio.
     */
    private void resizeScale() {
        MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (myBook != null) {
            BookLibrary bookLibrary = AppDatabase.getInstance().bookLibraryDao().getById(myBook.exerciseId);
            countSize = bookLibrary.countSize;
            scaleX = 1 / ((myBook.width / 150f * 25.4f) / (countSize == 12 ? 1.524f : 2.031f));
            scaleY = 1 / ((myBook.height / 150f * 25.4f) / (countSize == 12 ? 1.524f : 2.031f));
            mBinding.penView.setScale(scaleX, scaleY);
            mBinding.rlDraw.setRatio((myBook.height * 1.0f) / myBook.width);
        }
    }
}
