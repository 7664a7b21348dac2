// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (GSYVideoPlayer, not served).
// Video decoding and the render surface are bound to the device, so this view plays nothing: it
// keeps the URL and title, shows the title, a cover (setThumbImageView) and a start/pause button
// built in code, goes through the idle / playing / paused states, and reports them to its
// VideoAllCallBack (objects[0] = title, objects[1] = this player). Full screen and the small
// window move this same view into the activity's content frame. No settings.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    /**
     * Only three of the library's states are kept, with the same numbers; with no preparing,
     * buffering, completed or error state, starting goes straight to playing.
     */
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 5;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected int mPlayPosition = -1;
    protected VideoAllCallBack mVideoAllCallBack;

    protected FrameLayout mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected TextView mBackButton;
    protected TextView mStartButton;
    protected TextView mFullscreenButton;

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mAutoFullWithSize;
    protected boolean mIsTouchWiget = true;

    private boolean mIfCurrentIsFullscreen;
    private boolean mIfCurrentIsSmall;
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = text(context, "\u2190", 20);
        mTitleTextView = text(context, null, 16);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = text(context, null, 36);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenButton = text(context, "\u2922", 20);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        mStartButton.setOnClickListener(v -> clickStartIcon());
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            }
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        return view;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mStartButton.setText(state == CURRENT_STATE_PLAYING ? "\u275A\u275A" : "\u25B6");
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
            onVideoResume();
        }
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    // Nothing is prepared before playback starts, so the lazy set-up is the same as setUp.
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
                          String title) {
        setUp(url, cacheWithPlay, title);
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setListener(this);
        GSYVideoManager.instance().setPlayPosition(mPlayPosition);
        setStateAndUi(CURRENT_STATE_PLAYING);
        // onPrepared fires at once because nothing loads, where the library sends it only when the
        // media is ready.
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored, as no playback position is kept to return to.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        } else {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mIfCurrentIsFullscreen ? this : null;
    }

    public GSYVideoPlayer getSmallWindowPlayer() {
        return mIfCurrentIsSmall ? this : null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a second player for full screen and hides the bars; here actionBar
        // and statusBar are ignored, and this same view moves into the content frame and is
        // returned.
        if (!mIfCurrentIsFullscreen) {
            moveToWindow(context, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mIfCurrentIsFullscreen = true;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
            }
        }
        return this;
    }

    public void clearFullscreenLayout() {
        if (mIfCurrentIsFullscreen) {
            moveBack();
            mIfCurrentIsFullscreen = false;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
            }
        }
    }

    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // As with full screen, the library makes a separate small player; this view itself moves
        // to the bottom end of the content frame, and actionBar and statusBar go unused.
        if (!mIfCurrentIsSmall) {
            moveToWindow(getContext(), new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
            mIfCurrentIsSmall = true;
        }
    }

    public void hideSmallVideo() {
        if (mIfCurrentIsSmall) {
            moveBack();
            mIfCurrentIsSmall = false;
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is ignored, while the library turns its rotation back on when leaving
        // landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            clearFullscreenLayout();
        }
    }

    private void moveToWindow(Context context, LayoutParams params) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        mNormalParent = (ViewGroup) getParent();
        if (mNormalParent != null) {
            mNormalIndex = mNormalParent.indexOfChild(this);
            mNormalParams = getLayoutParams();
            mNormalParent.removeView(this);
        }
        content.addView(this, params);
    }

    private void moveBack() {
        ((ViewGroup) getParent()).removeView(this);
        if (mNormalParent != null) {
            mNormalParent.addView(this, Math.min(mNormalIndex, mNormalParent.getChildCount()), mNormalParams);
        }
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }
}
