// Stand-in for com.shuyu.gsyvideoplayer.utils.GSYVideoHelper (GSYVideoPlayer, not served): one
// player shared by list rows. The row whose position and tag are playing gets the player in its
// container; the others get their cover and play button. The player can float as a small window
// over the activity. No settings.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {
    private final StandardGSYVideoPlayer mGsyVideoPlayer;
    private GSYVideoHelperBuilder mVideoOptionBuilder = new GSYVideoHelperBuilder();
    private int mPlayPosition = -1;
    private String mPlayTAG = "";

    public GSYVideoHelper(Context context) {
        this(context, new StandardGSYVideoPlayer(context));
    }

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        mGsyVideoPlayer = player;
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return mGsyVideoPlayer;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder videoOptionBuilder) {
        mVideoOptionBuilder = videoOptionBuilder;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTAG() {
        return mPlayTAG;
    }

    public void setPlayPositionAndTag(int playPosition, String playTag) {
        mPlayPosition = playPosition;
        mPlayTAG = playTag;
    }

    public boolean isSmall() {
        return mGsyVideoPlayer.getSmallWindowPlayer() != null;
    }

    public void addVideoPlayer(int position, View coverView, String tag, ViewGroup container, View playBtn) {
        container.removeAllViews();
        if (position == mPlayPosition && tag.equals(mPlayTAG)) {
            if (!isSmall()) {
                ViewGroup parent = (ViewGroup) mGsyVideoPlayer.getParent();
                if (parent != null) {
                    parent.removeView(mGsyVideoPlayer);
                }
                container.addView(mGsyVideoPlayer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            playBtn.setVisibility(View.INVISIBLE);
        } else {
            ViewGroup parent = (ViewGroup) coverView.getParent();
            if (parent != null) {
                parent.removeView(coverView);
            }
            container.addView(coverView);
            playBtn.setVisibility(View.VISIBLE);
        }
    }

    public void startPlay() {
        if (isSmall()) {
            smallVideoToNormal();
        }
        mVideoOptionBuilder.build(mGsyVideoPlayer);
        mGsyVideoPlayer.startPlayLogic();
    }

    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        mGsyVideoPlayer.showSmallVideo(size, actionBar, statusBar);
    }

    public void smallVideoToNormal() {
        mGsyVideoPlayer.hideSmallVideo();
    }

    public static class GSYVideoHelperBuilder {
        private String mUrl;
        private String mVideoTitle;
        private boolean mCacheWithPlay;
        private boolean mHideStatusBar;
        private boolean mNeedLockFull;
        private boolean mShowFullAnimation = true;
        private boolean mRotateViewAuto = true;
        private boolean mLockLand;

        public GSYVideoHelperBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String videoTitle) {
            mVideoTitle = videoTitle;
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            mCacheWithPlay = cacheWithPlay;
            return this;
        }

        /**
         * In this stub the flag is stored but build never passes it to the player, so it has no
         * effect; in GSYVideoPlayer the helper reads it to hide the status bar when its player
         * goes full screen.
         */
        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            mHideStatusBar = hideStatusBar;
            return this;
        }

        public GSYVideoHelperBuilder setNeedLockFull(boolean needLockFull) {
            mNeedLockFull = needLockFull;
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean showFullAnimation) {
            mShowFullAnimation = showFullAnimation;
            return this;
        }

        public GSYVideoHelperBuilder setRotateViewAuto(boolean rotateViewAuto) {
            mRotateViewAuto = rotateViewAuto;
            return this;
        }

        public GSYVideoHelperBuilder setLockLand(boolean lockLand) {
            mLockLand = lockLand;
            return this;
        }

        void build(StandardGSYVideoPlayer player) {
            player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
            player.setNeedLockFull(mNeedLockFull);
            player.setShowFullAnimation(mShowFullAnimation);
            player.setRotateViewAuto(mRotateViewAuto);
            player.setLockLand(mLockLand);
        }
    }
}
