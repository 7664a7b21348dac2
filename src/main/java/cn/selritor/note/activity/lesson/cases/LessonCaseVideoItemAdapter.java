/*
 * Binds each video to a CCRenderCoverVideoPlayer row and tracks the one playing row for
 * orientation and full-screen handling. convert sets each player up lazily and installs a callback
 * that switches the global play manager to CCPlayerManager when a start is tapped. The callback
 * records curPlayer, itemPlayer and isPlay when playback is prepared and clears them on
 * completion. Because getListNeedAutoLand returns true, auto-rotate, lock-land and the full-screen
 * animation are switched off in convert, and an OrientationUtils made at prepare time handles
 * rotation instead. That helper is released on completion or in onDestroy, which the host must
 * call to reset the global play manager.
 */
package cn.selritor.note.activity.lesson.cases;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.cc.CCPlayerManager;
import cn.selritor.note.cc.CCRenderCoverVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class LessonCaseVideoItemAdapter extends BaseQuickAdapter<LessonCaseVideo, BaseViewHolder> {
    /**
     * The player passed as the callback's second argument at prepare time; it may differ from the
     * row's own player, and it is null before any playback and after completion.
     */
    private StandardGSYVideoPlayer curPlayer;
    /**
     * The row player whose callback last reported prepared, used by onConfigurationChanged.
     */
    private StandardGSYVideoPlayer itemPlayer;
    /**
     * True from prepare until completion or onAutoComplete; it gates onConfigurationChanged and
     * the release in onDestroy.
     */
    protected boolean isPlay;
    protected boolean isFull;
    /**
     * Null until a video is prepared and set back to null on completion or destroy; every user
     * checks for null first.
     */
    protected OrientationUtils orientationUtils;

    public LessonCaseVideoItemAdapter(List<LessonCaseVideo> data) {
        super(R.layout.item_lesson_case_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCaseVideo item) {
        helper.setText(R.id.name, item.getTitle());
        CCRenderCoverVideoPlayer player = (CCRenderCoverVideoPlayer) helper.getView(R.id.player);
        player.loadCoverImage(item.getThumbnail(), R.mipmap.place_holder_video2);
        // setUpLazy defers player setup until playback, here with caching enabled and no cache
        // path, headers or title.
        player.setUpLazy(item.getPath(), true, null, null, null);
        //增加title
        player.getTitleTextView().setVisibility(View.VISIBLE);
        //隐藏返回按钮
        player.getBackButton().setVisibility(View.GONE);
        //增加全屏按钮的事件
        player.getFullscreenButton().setOnClickListener(view -> resolveFullBtn(player));
        //设置旋转
        player.setRotateViewAuto(!getListNeedAutoLand());
        //全屏时锁定横屏
        player.setLockLand(!getListNeedAutoLand());
        //音频焦点冲突时是否释放
        player.setReleaseWhenLossAudio(false);
        //是否跟随系统旋转
        player.setRotateWithSystem(false);
        //根据视频尺寸自动选择全屏方向
        player.setAutoFullWithSize(true);
        //全屏动画
        player.setShowFullAnimation(!getListNeedAutoLand());
        //小窗口不支持滑动改变进度和声音
        player.setIsTouchWiget(false);
        //全屏显示锁定按钮
        player.setNeedLockFull(true);
        // Stores the row index so that GSYVideoManager.getPlayPosition, which the activity's
        // scroll listener compares with visible positions, is in adapter terms.
        player.setPlayPosition(helper.getLayoutPosition());
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // The manager is set before super so that this start already uses CCPlayerManager;
                // it is also set again after onDestroy has reset it to null.
                if (!(PlayerFactory.getPlayManager() instanceof CCPlayerManager)) {
                    PlayerFactory.setPlayManager(CCPlayerManager.class);
                }
                super.onClickStartIcon(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                boolean isFullscreen = player.getCurrentPlayer().isIfCurrentIsFullscreen();
                // When preparation finishes in full screen, the row player is registered as the
                // manager's last listener.
                if (player.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setLastListener(player);
                }
                curPlayer = ((StandardGSYVideoPlayer) objects[1]);
                itemPlayer = player;
                isPlay = true;
                if (getListNeedAutoLand()) {
                    // A new helper is built on each prepare, starting in landscape state (1) when
                    // already full screen and portrait (0) otherwise.
                    initOrientationUtils(player, isFullscreen);
                    LessonCaseVideoItemAdapter.this.onPrepared();
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                //取消静音
                GSYVideoManager.instance().setNeedMute(false);
                if (getListNeedAutoLand()) {
                    LessonCaseVideoItemAdapter.this.onQuitFullscreen();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                //取消静音
                GSYVideoManager.instance().setNeedMute(false);
                isFull = true;
                // The first callback argument is shown as the full-screen title.
                player.getCurrentPlayer().getTitleTextView().setText(((String) objects[0]));
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Clearing these makes onConfigurationChanged and onDestroy skip the finished
                // player.
                curPlayer = null;
                itemPlayer = null;
                isPlay = false;
                isFull = false;
                if (getListNeedAutoLand()) {
                    LessonCaseVideoItemAdapter.this.onAutoComplete();
                }
            }
        });
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // The screen is rotated through OrientationUtils first, and only if a video has been
        // prepared, before the player enters window full screen.
        if (getListNeedAutoLand() && orientationUtils != null) {
            resolveFull();
        }
        // The arguments ask the player to hide the status bar but not the action bar.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true);
    }

    private void initOrientationUtils(StandardGSYVideoPlayer player, boolean land) {
        // mContext must be an Activity, or this cast fails.
        orientationUtils = new OrientationUtils((Activity) mContext, player);
        // Disabled so device sensors do not rotate the screen; rotation happens only through
        // resolveByClick and backToProtVideo.
        orientationUtils.setEnable(false);
        orientationUtils.setIsLand((land) ? 1 : 0);
    }

    private void resolveFull() {
        if (getListNeedAutoLand() && orientationUtils != null) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
    }

    private void onQuitFullscreen() {
        if (orientationUtils != null) {
            //恢复竖屏
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Always true here, so every branch that checks it takes the orientation-helper path.
     */
    public boolean getListNeedAutoLand() {
        return true;
    }

    /**
     * Drops the orientation helper's listener so a finished video no longer holds it.
     */
    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay = false;
    }

    public void onPrepared() {
        if (orientationUtils == null) return;
        // Keeps sensor rotation off after each prepare.
        orientationUtils.setEnable(false);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // Forwarded only while a video is playing and both the row player and the helper exist.
        if (isPlay && itemPlayer != null && orientationUtils != null) {
            itemPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, false, true);
        }
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public void onBackPressed() {
        if (orientationUtils != null) {
            //恢复竖屏
            orientationUtils.backToProtVideo();
        }
    }

    public void onDestroy() {
        // Clearing the global play manager here is why onClickStartIcon checks for it and sets it
        // again.
        PlayerFactory.setPlayManager(null);
        // Only a player that is still marked as playing is released, through its current player,
        // which can be the full-screen instance.
        if (isPlay) {
            if (curPlayer != null)
                curPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }
}
