/*
 * Replays a book page's pen strokes over the page image. Once the pen view is laid out, the page
 * image loads and the presenter is asked for dots. Each received batch is drawn at once on a
 * background "draw" thread and appended to mListDot. The play, stop and seek controls stay
 * inactive until getBookPointFinished enables them. Playback is a chain of messages on the draw
 * thread that draws one dot every 20 ms. When the chain reaches the last dot, the controls reset
 * and the whole page is redrawn.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.ViewTreeObserver;

import cn.selritor.note.R;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.databinding.ActivityNoteReplayBinding;
import cn.selritor.note.presenter.NoteDetailPresenter;
import cn.selritor.note.room.DrawDot;
import cn.selritor.note.util.DotUtils;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.NoteDetailView;
import cn.selritor.note.widget.LayoutPlayDraw;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 笔记回放
 */
public class NoteReplayActivity extends BaseActivity<NoteDetailPresenter, ActivityNoteReplayBinding> implements NoteDetailView {
    private String bookId, pageId, ip;
    /**
     * Starts at 1 so the progress division never divides by zero. It is set to the dot count on
     * each play or seek.
     */
    private int gReplayTotalNumber = 1;
    /**
     * Volatile because these are written on the main thread and read on the draw thread.
     * loopDrawBreak makes the bulk loops for message codes -1 and 1 stop early.
     */
    private volatile boolean playFinish, loopDrawBreak;
    /**
     * Set only by getBookPointFinished; until then play, stop and seek return at once.
     */
    private boolean isReplyAvailable;
    private NoteCloudBookBean.DataBean bean;
    private int BG_WIDTH, BG_HEIGHT;
    private boolean hasMeasured = false;

    /**
     * The bean travels as a Serializable extra under "data", which initData reads back.
     */
    public static void startActivity(Context mContext, NoteCloudBookBean.DataBean bean) {
        Intent intent = new Intent(mContext, NoteReplayActivity.class);
        intent.putExtra("data", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected NoteDetailPresenter createPresenter() {
        return new NoteDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bean = (NoteCloudBookBean.DataBean) getIntent().getSerializableExtra("data");
        // Without a bean no listener is registered and the draw thread is never started.
        if (bean == null) return;
        bookId = bean.getBookId();
        pageId = bean.getPageId();
        ip = bean.getIp();
        mBinding.layoutTitle.setTitle(bean.getBookName());
        mBinding.layoutPlayDraw.simpleMode();
        // Waits until the pen view has a measured size, then removes itself so the image load and
        // dot request run once.
        mBinding.penView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.penView.getViewTreeObserver().removeOnGlobalLayoutListener(this); //防止重复调用
                if (!hasMeasured) {
                    hasMeasured = true;
                    BG_WIDTH = mBinding.penView.getMeasuredWidth();
                    BG_HEIGHT = mBinding.penView.getMeasuredHeight();
                }
                String imageUrl = ip + pageId + ".png";
                // The image URL is the ip prefix followed by pageId and ".png". Once the bitmap
                // arrives, the canvas is cleared, loading is shown after 500 ms and the dots are
                // requested.
                ImageLoader.getBitmap(mActivity, imageUrl, (key, drawable) -> {
                    mBinding.penView.setBackgroundBitmap(drawable);
                    mBinding.penView.reset();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showLoading(), 500);
                    mPresenter.getBookPointCode(pageId, bookId, bean.getUserId());
                });
            }
        });
        startDrawThread();
    }

    float scaleX = 1f, scaleY = 1f;

    @Override
    public void getBookPointCountSize(int size) {
        // size 12 picks the divisor 1.524 and any other size picks 2.031. For example, width 1500
        // with size 12 gives 1500/150*25.4/1.524 ≈ 166.7, so scaleX ≈ 0.006.
        float WIDTH_INCH = bean.getWidth() / 150f * 25.4f / (size == 12 ? 1.524f : 2.031f);
        float HEIGHT_INCH = bean.getHeight() / 150f * 25.4f / (size == 12 ? 1.524f : 2.031f);
        scaleX = 1 / WIDTH_INCH;
        scaleY = 1 / HEIGHT_INCH;
        mBinding.penView.setScale(scaleX, scaleY);
    }

    /**
     * Each successful fetch appends to this list. The draw thread reads it by index while stepping
     * and seeking.
     */
    private final ArrayList<DrawDot> mListDot = new ArrayList<>();
    private HandlerThread drawThread;
    private Handler drawHandler;

    private void startDrawThread() {
        drawThread = new HandlerThread("draw");
        drawThread.start();
        // Messages are dispatched on sendingUid used as an operation code. -1 draws a received
        // batch, 0 draws the dot at index what and schedules the next one, 1 seeks to the dot
        // count in what, and 2 redraws the whole page.
        drawHandler = new Handler(drawThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.sendingUid) {
                    case -1: {
                        ArrayList<DrawDot> dots = (ArrayList<DrawDot>) msg.getData().getSerializable("data");
                        if (dots == null) {
                            break;
                        }
                        for (DrawDot eachElement : dots) {
                            if (loopDrawBreak) break;
                            processEachDotFinal(eachElement);
                        }
                        break;
                    }
                    case 0: {
                        // The message queued for index == size falls through this bounds check, so
                        // the chain ends after parseListDotFinal.
                        if (msg.what < mListDot.size()) {
                            int progress = msg.what;
                            DrawDot dot = mListDot.get(progress);
                            mBinding.penView.processDot(dot);
                            progress++;
                            Message progressMessage = Message.obtain();
                            progressMessage.sendingUid = 0;
                            progressMessage.what = progress;
                            sendMessageDelayed(progressMessage, 20);
                            int finalProcess = progress;
                            // Progress is on a 0..1000 scale. For example, dot 250 of 500 gives
                            // 250/500*1000 = 500.
                            runOnUiThread(() -> mBinding.layoutPlayDraw.setProgress((int) (finalProcess / (gReplayTotalNumber * 1.0f) * 1000)));
                            if (progress >= mListDot.size()) {
                                parseListDotFinal(mListDot);
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Redraws the first what dots without alpha, then continues stepping from
                        // index what. The seek value is never above the list size, so subList
                        // stays in range.
                        for (DrawDot eachElement : mListDot.subList(0, msg.what)) {
                            if (loopDrawBreak) {
                                break;
                            }
                            processEachDot(eachElement);
                        }
                        // A seek to the end has no dot left to step, so the replay finishes here.
                        if (!loopDrawBreak && msg.what >= mListDot.size()) {
                            parseListDotFinal(mListDot);
                            break;
                        }
                        Message progressMessage = Message.obtain();
                        progressMessage.sendingUid = 0;
                        progressMessage.what = msg.what;
                        sendMessage(progressMessage);
                        break;
                    }
                    case 2:
                        parseListDotFinal(mListDot);
                        break;
                }
            }
        };
    }

    @Override
    public void setListener() {
        super.setListener();
        // The title bar finishes the screen. The close button opens the team screen without
        // finishing this one.
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.close.setOnClickListener(view -> NoteTeamActivity.startActivity(this));
        mBinding.layoutPlayDraw.setClickListener(new LayoutPlayDraw.ClickListener() {
            @Override
            public void onClickPlay() {
                if (!isReplyAvailable) {
                    return;
                }
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                clickPlay();
            }

            @Override
            public void onClickStop() {
                if (!isReplyAvailable) {
                    return;
                }
                // Clearing the queue cuts the 20 ms chain at the current dot. Play then restarts
                // from dot 0.
                drawHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onClickClose() {
                finish();
            }

            @Override
            public void onSeekBarStart() {
                if (!isReplyAvailable) {
                    return;
                }
                // Stops any bulk draw loop that is running on the draw thread and drops queued
                // steps while the user drags.
                loopDrawBreak = true;
                drawHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onSeekBarStop(int progress) {
                if (!isReplyAvailable) {
                    return;
                }
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                loopDrawBreak = false;
                playFinish = false;
                drawHandler.removeCallbacksAndMessages(null);
                mBinding.penView.reset();
                mBinding.layoutPlayDraw.setStart();
                gReplayTotalNumber = mListDot.size();
                // Maps the 0..1000 bar to a dot count. For example, 500 dots at progress 300 gives
                // 150 dots redrawn before stepping resumes.
                int newProgress = (int) (gReplayTotalNumber * (float) progress * 0.001f);
                Message progressMessage = Message.obtain();
                progressMessage.sendingUid = 1;
                progressMessage.what = newProgress;
                drawHandler.sendMessage(progressMessage);
            }
        });
    }

    private void clickPlay() {
        // Fast repeated taps are ignored. Otherwise the canvas is cleared and stepping starts at
        // dot 0 after 100 ms.
        if (TimeUtil.isFastClick()) {
            return;
        }
        playFinish = false;
        loopDrawBreak = false;
        drawHandler.removeCallbacksAndMessages(null);
        mBinding.penView.reset();
        gReplayTotalNumber = mListDot.size();
        Message message = Message.obtain();
        message.sendingUid = 0;
        message.what = 0;
        drawHandler.sendMessageDelayed(message, 100);
    }

    @Override
    public void getBookPointCodeSuccess(ArrayList<DrawDot> obtainedList) {
        // An empty batch only shows a toast. A non-empty batch is appended and also sent as a -1
        // message, so it appears on the page right away.
        if (obtainedList == null || obtainedList.size() == 0) {
            ToastUtil.showToast(getString(R.string.point_resource_not_exist));
        } else {
            mListDot.addAll(obtainedList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", obtainedList);
            Message msg = Message.obtain();
            msg.sendingUid = -1;
            msg.setData(bundle);
            drawHandler.sendMessage(msg);
        }
    }

    @Override
    public void getBookPointFinished() {
        // Hides loading on the same 500 ms delay used to show it, then enables the controls.
        new Handler(Looper.getMainLooper()).postDelayed(this::hideLoading, 500);
        isReplyAvailable = true;
    }

    /**
     * Called from the draw thread when the replay ends. It returns the controls to stopped at
     * progress 0 and redraws every dot with alpha.
     */
    private void parseListDotFinal(List<DrawDot> obtainedList) {
        // The UI reset runs on the main thread; the redraw is then queued on the draw thread.
        runOnUiThread(() -> {
            playFinish = true;
            mBinding.layoutPlayDraw.setStop();
            mBinding.layoutPlayDraw.setProgress(0);
            drawHandler.removeCallbacksAndMessages(null);
            mBinding.penView.reset();
            // Queued on drawHandler after the clear above, so a later play, stop or seek clears it.
            drawHandler.postDelayed(() -> {
                for (DrawDot eachElement : obtainedList) {
                    processEachDotFinal(eachElement);
                }
            }, 100);
        });
    }

    @Override
    public void error(String msg) {
        // Hides the loading indicator and shows the failure text.
        new Handler(Looper.getMainLooper()).postDelayed(this::hideLoading, 500);
        ToastUtil.showToast(msg);
    }

    /**
     * Dots with negative force are skipped. Each coordinate joins its integer and fraction parts
     * through DotUtils, then is scaled by the pen view's background size and scaleX/scaleY.
     * Positive force draws only types 0 and 1, zero force draws only type 2, and other types are
     * dropped.
     */
    private void processEachDot(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        float cx = DotUtils.joiningTogether(dot.x, dot.fx);
        float cy = DotUtils.joiningTogether(dot.y, dot.fy);

        float x = mBinding.penView.getBG_WIDTH() * cx;
        x *= scaleX;
        float y = mBinding.penView.getBG_HEIGHT() * cy;
        y *= scaleY;
        if (dot.force > 0) {
            if (dot.type == 0) {
                mBinding.penView.processDot(x, y, dot.force, 0, dot.color);
            }
            if (dot.type == 1) {
                mBinding.penView.processDot(x, y, dot.force, 1, dot.color);
            }
        } else {
            if (dot.type == 2) {
                mBinding.penView.processDot(x, y, dot.force, 2, dot.color);
            }
        }
    }

    /**
     * Same mapping and filtering as processEachDot, but passes each dot's alpha. It is used for
     * full-page draws of received batches and at the end of a replay.
     */
    private void processEachDotFinal(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        float cx = DotUtils.joiningTogether(dot.x, dot.fx);
        float cy = DotUtils.joiningTogether(dot.y, dot.fy);
        float x = mBinding.penView.getBG_WIDTH() * cx;
        x *= scaleX;
        float y = mBinding.penView.getBG_HEIGHT() * cy;
        y *= scaleY;
        if (dot.force > 0) {
            if (dot.type == 0) {
                mBinding.penView.processDotWithAlpha(x, y, dot.force, 0, dot.alpha, dot.color);
            }
            if (dot.type == 1) {
                mBinding.penView.processDotWithAlpha(x, y, dot.force, 1, dot.alpha, dot.color);
            }
        } else {
            if (dot.type == 2) {
                mBinding.penView.processDotWithAlpha(x, y, dot.force, 2, dot.alpha, dot.color);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The queue is cleared first, so quitSafely has no delayed steps left to run.
        if (drawHandler != null) {
            drawHandler.removeCallbacksAndMessages(null);
        }
        if (drawThread != null) {
            drawThread.quitSafely();
        }
        super.onDestroy();
    }
}
