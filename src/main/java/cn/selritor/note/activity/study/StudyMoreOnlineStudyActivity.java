/*
 * Shows one online-study course: a native video player with video, courseware and teacher tabs, or
 * an embedded web page when the course is a web-frame type. initData configures the player, tabs
 * and both adapters, then fetches the course after 200 ms; initView fills the screen and starts
 * MHandler, a one-second ticker that shows elapsed study time and calls study() every 60 seconds.
 * Lifecycle methods pause and resume both the player and the ticker, and onDestroy releases the
 * player, the global play manager, the WebView and pending ticks.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.study.adapter.StudyAttachmentAdapter;
import cn.selritor.note.activity.study.adapter.StudyVideoAdapter;
import cn.selritor.note.activity.study.entity.StudyInfoEntity;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.cc.CCPlayerManager;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.ActivityStudyMoreOnlineStudyBinding;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.DescribeBottomPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class StudyMoreOnlineStudyActivity extends BaseActivity<IBasePresenter, ActivityStudyMoreOnlineStudyBinding> {
    /**
     * Reporting interval in ticker seconds; a tick whose count is a nonzero multiple of this calls
     * study().
     */
    private final static int DELAY = 60;
    private String projectId;
    private String courseId;
    private MHandler handler;
    /**
     * Next count the ticker will show, stored after each tick so onResume can restart from it
     * instead of from zero.
     */
    private int studySeconds;
    private StudyVideoAdapter videoAdapter;
    private StudyAttachmentAdapter attachmentAdapter;
    /**
     * Course content text, kept from initView so the describe popup can show it later.
     */
    private String describe;

    /**
     * The project id travels as extra "id" and the course id as extra "data"; initData reads them
     * back under the same keys.
     */
    public static void startActivity(Context mContext, String id, String courseId) {
        mContext.startActivity(new Intent(mContext, StudyMoreOnlineStudyActivity.class).putExtra("id", id).putExtra("data", courseId));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Order matters: onTabSelected maps positions 0, 1 and 2 to the video list, file list and
     * teacher text in this order.
     */
    private final String[] tabs = new String[]{"课程视频", "课程课件", "专家简介"};

    @Override
    protected void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("id");
        courseId = getIntent().getStringExtra("data");
        // Sets a process-wide player manager for the video library; onDestroy resets it to null.
        PlayerFactory.setPlayManager(CCPlayerManager.class);
        orientationUtils = new OrientationUtils(this, mBinding.player);
        orientationUtils.setEnable(false);
        mBinding.player.setIsTouchWiget(true);
        mBinding.player.setRotateViewAuto(false);
        mBinding.player.setLockLand(false);
        mBinding.player.setShowFullAnimation(false);
        mBinding.player.setNeedLockFull(true);
        mBinding.player.setReleaseWhenLossAudio(false);
        mBinding.player.getTitleTextView().setVisibility(View.GONE);
        mBinding.player.getBackButton().setVisibility(View.GONE);
        // Fullscreen is entered only through this button, since automatic rotation and orientation
        // tracking are off above.
        mBinding.player.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());
        // The listener is attached before tabs are added, so selection changes made while building
        // the tabs are already handled.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String str : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_222222_666666_line_circle);

            View view = tab.getCustomView();
            if (view != null) {
                // Each custom tab view is at least one third of the screen width, so the three
                // tabs span the screen.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                ((TextView) view.findViewById(R.id.tab)).setText(str);
            }

            mBinding.tabLayout.addTab(tab);
        }
        // Makes the first tab current so the video list is the visible panel when the screen
        // opens.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        videoAdapter = new StudyVideoAdapter(new ArrayList<>());
        // Selecting a video marks it as the only checked item, swaps the courseware list to that
        // video's files, and loads and starts it; tapping the video already checked does nothing.
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            StudyInfoEntity.StudyVideo data = videoAdapter.getData().get(position);
            if (data.checked)
                return;
            videoAdapter.getData().stream().forEach(studyVideo -> studyVideo.checked = false);
            data.checked = true;
            // The payload 0 asks the adapter for a partial rebind of every row, so check marks
            // refresh without rebuilding the rows.
            videoAdapter.notifyItemRangeChanged(0, videoAdapter.getItemCount(), 0);
            attachmentAdapter.setNewData(data.files);
            mBinding.player.loadCoverImage(data.path, R.mipmap.place_holder_video2);
            mBinding.player.setUpLazy(data.path, true, null, null, null);
            mBinding.player.startPlayLogic();
        });
        mBinding.videoList.setAdapter(videoAdapter);

        attachmentAdapter = new StudyAttachmentAdapter(new ArrayList<>(), R.drawable.shape_solid_white_corner_5);
        // Opens an attachment by the type that Utils derives from its title: images in the picture
        // viewer, audio and video in a player, PDFs and office files in a web viewer, anything
        // else gets a toast.
        attachmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            LessonFile lessonFile = attachmentAdapter.getData().get(position);

            String path = lessonFile.path;
            int reId = Utils.getMimeTypeByFileName(lessonFile.title);
            if (reId == R.mipmap.mime_type_img) {
                // The picture viewer reads this static list, so it must be set before the activity
                // is started; index 0 selects its single entry.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (reId == R.mipmap.mime_type_video || reId == R.mipmap.mime_type_audio) {
                Utils.play(this, path, reId == R.mipmap.mime_type_audio);
            } else if (reId == R.mipmap.mime_type_pdf || reId == R.mipmap.mime_type_word || reId == R.mipmap.mime_type_excel || reId == R.mipmap.mime_type_ppt) {
                // PDFs and office documents use different web viewers. The file path is appended
                // encoded after "src=".
                String url = reId == R.mipmap.mime_type_pdf ? "https://docs.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=";
                url = url + Uri.encode(path);
                FullWebActivity.startActivity(this, url);
            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });
        mBinding.fileList.setAdapter(attachmentAdapter);
        // Fetches the course after 200 ms on a handler bound to the current thread's looper.
        new Handler().postDelayed(this::getData, 200);
    }

    @Override
    public void setListener() {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // Passes the same project and course ids on to the comment screen.
        mBinding.comment.setOnClickListener(v -> StudyMoreOnlineStudyCommentActivity.startActivity(StudyMoreOnlineStudyActivity.this, projectId, courseId));
        mBinding.describe.setOnClickListener(v -> new XPopup.Builder(StudyMoreOnlineStudyActivity.this).isViewMode(true).asCustom(new DescribeBottomPop(StudyMoreOnlineStudyActivity.this, describe)).show());
    }

    /**
     * Unchecks the indicator and label of every tab, checks those of the selected tab, and shows
     * the panel for its position; any failure, such as a tab without a custom view, is caught and
     * printed.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                if (tab.getPosition() == 0) {
                    mBinding.videoList.setVisibility(View.VISIBLE);
                    mBinding.fileList.setVisibility(View.GONE);
                    mBinding.teacherDescribe.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    mBinding.videoList.setVisibility(View.GONE);
                    mBinding.fileList.setVisibility(View.VISIBLE);
                    mBinding.teacherDescribe.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    mBinding.videoList.setVisibility(View.GONE);
                    mBinding.fileList.setVisibility(View.GONE);
                    mBinding.teacherDescribe.setVisibility(View.VISIBLE);
                } else {
                    mBinding.videoList.setVisibility(View.GONE);
                    mBinding.fileList.setVisibility(View.GONE);
                    mBinding.teacherDescribe.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs once course data arrives; the ticker is created here, so before the response onPause
     * and onResume find a null handler and skip it.
     */
    private void initView(StudyInfoEntity data) {
        handler = new MHandler(StudyMoreOnlineStudyActivity.this);
        // Starts the ticker at 0 seconds with no delay.
        handler.sendEmptyMessage(0);
        mBinding.title.setText(data.title);
        mBinding.teacher.setText("授课教师：" + data.teacher);
        mBinding.teacherDescribe.setText(TextUtils.isEmpty(data.teacherIntro) ? "暂无" : data.teacherIntro);
        mBinding.hour.setText("课程时长：" + data.getDuration() + "min");
        mBinding.progress.setText("累计学习时长：" + data.getMHour() + "min");
        mBinding.describe.setVisibility(TextUtils.isEmpty(data.content) ? View.INVISIBLE : View.VISIBLE);
        mBinding.comment.setText("课程评论（" + data.commentCount + "）");
        describe = data.content;

        // A type 2 course with a valid web URL shows the web page instead of the player; any other
        // course uses the player, preselecting the first video and its files. With no videos both
        // lists stay empty and no source is set.
        if (data.type == 2 && Utils.isWebUrl(data.frameUrl)) {
            mBinding.normal.setVisibility(View.INVISIBLE);
            mBinding.webView.setVisibility(View.VISIBLE);
            initWebView(data.frameUrl);
        } else {
            mBinding.webView.setVisibility(View.INVISIBLE);
            mBinding.normal.setVisibility(View.VISIBLE);
            if (data.videos != null && !data.videos.isEmpty()) {
                data.videos.get(0).checked = true;
                mBinding.player.loadCoverImage(data.videos.get(0).path, R.mipmap.place_holder_video2);
                mBinding.player.setUpLazy(data.videos.get(0).path, true, null, null, null);
                videoAdapter.setNewData(data.videos);
                attachmentAdapter.setNewData(data.videos.get(0).files);
            }
        }
    }

    private void getData() {
        // super.onNext runs first so the progress subscriber finishes its own handling before the
        // screen is filled.
        HttpRequest.studyInfo(new ProgressSubscriber<StudyInfoEntity>(this) {
            @Override
            public void onNext(StudyInfoEntity o) {
                super.onNext(o);
                initView(o);
            }
        }, projectId, courseId);
    }

    /**
     * Reports study time for this course with a fixed 1.f amount per call; the result is not used.
     */
    private void study() {
        HttpRequest.studyDuration(new BaseSubscriber<Object>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

        }, projectId, courseId, 1.f);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the player adjust its own layout to the new configuration, using the shared
        // orientation helper.
        mBinding.player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }

    private OrientationUtils orientationUtils;

    @Override
    public void onBackPressed() {
        // Returns to portrait first, then lets the library close a full-window player; only when
        // none was open does the activity handle back itself.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this))
            return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is showing and stops the ticker, so study time does not count
        // while the screen is hidden.
        getCurPlay().onVideoPause();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes playback, then restarts the ticker one second later from the last stored count.
        getCurPlay().onVideoResume();
        if (handler != null) {
            // initView may have started the timer while the screen was paused, so one chain is left.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(studySeconds, 1000);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Resets the global play manager, releases the player currently showing and the
        // orientation listener, then destroys the WebView and detaches it from its parent before
        // dropping pending ticks.
        super.onDestroy();
        PlayerFactory.setPlayManager(null);
        getCurPlay().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        mBinding.webView.stopLoading();
        mBinding.webView.clearHistory();
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
        ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);

        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * 兼容旋转播放或者 window 层播放的情况。
     */
    private GSYVideoPlayer getCurPlay() {
        // In fullscreen the library plays in a separate full-window player, so calls must target
        // that one instead of the inline view.
        if (mBinding.player.getFullWindowPlayer() != null) {
            return mBinding.player.getFullWindowPlayer();
        }
        return mBinding.player;
    }

    /**
     * Sets up the WebView for an embedded course page: third-party cookies on, scrollbars and zoom
     * off, JavaScript and DOM storage on, no HTTP cache, and file URLs blocked. Pages with a
     * certificate error are cancelled rather than loaded.
     */
    public void initWebView(String url) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.webView, true);
        mBinding.webView.setInitialScale(100);
        mBinding.webView.setVerticalScrollBarEnabled(false);  //垂直不显示
        mBinding.webView.setVerticalScrollbarOverlay(false);  //不覆盖
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        mBinding.webView.setHorizontalScrollbarOverlay(false);
        mBinding.webView.setPadding(0, 0, 0, 0);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = mBinding.webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mBinding.webView.loadUrl(url);

    }

    /**
     * Converts "h:m:s" text to whole minutes plus one, dropping leftover seconds: "01:30:45" gives
     * 60 + 30 = 90, 45 / 60 = 0, and 90 + 0 + 1 = 91. Input with fewer than three parts or
     * non-numeric parts returns 0.
     */
    public static int parseToMinutes(String time) {
        try {
            // 按照冒号分割字符串
            String[] parts = time.split(":");
            // 转换为整数
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            int seconds = Integer.parseInt(parts[2]);
            // 计算总分钟数
            int totalMinutes = hours * 60 + minutes;
            // 秒转换为分钟（整除）
            int secondsToMinutes = seconds / 60;
            // 拼接分钟并返回结果
            return totalMinutes + secondsToMinutes + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Formats a second count as zero-padded hours, minutes and seconds: 3725 gives 1 hour, 2
     * minutes and 5 seconds, so "01:02:05"; counts of 100 hours or more show more than two hour
     * digits.
     */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int sec = seconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, sec);
    }

    /**
     * Ticker that carries the elapsed-second count in msg.what, so each message holds its own
     * state.
     */
    private static class MHandler extends Handler {
        /**
         * A weak reference keeps queued ticks from holding the activity after it is gone.
         */
        WeakReference<StudyMoreOnlineStudyActivity> mActivity;

        private MHandler(StudyMoreOnlineStudyActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            StudyMoreOnlineStudyActivity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                // msg.what 携带已学习的秒数，每满 DELAY 秒上报一次学习时长
                int value = msg.what;
                // The first tick, count 0, is skipped, so the first report happens at 60 seconds.
                if (msg.what != 0 && value % DELAY == 0) {
                    activity.study();
                }
                activity.mBinding.duration.setText(formatSeconds(value));
                value++;
                activity.studySeconds = value;

                // The next tick is posted one second later with the count raised by one. For
                // example, after 119 comes 120, which triggers study(). The chain stops once the
                // activity is gone or finishing, or when onPause or onDestroy clears the queue.
                sendEmptyMessageDelayed(value, 1000);
            }
        }
    }
}
