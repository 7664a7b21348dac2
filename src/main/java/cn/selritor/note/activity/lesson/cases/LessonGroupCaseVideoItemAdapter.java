/*
 * Binds one inline player per video and tracks the playing row and the orientation helper through
 * the playback callbacks. Each player gets its row's layout position as play position, which the
 * activity's scroll listener compares against. Preparing a video creates the orientation helper,
 * and the full-screen button, leaving full screen, back and completion use it. Playback completion
 * and onDestroy release it again.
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

/**
 * @file LessonGroupCaseVideoItemAdapter.java
 * @brief 模块-视频item详情适配器
 */
public class LessonGroupCaseVideoItemAdapter extends BaseQuickAdapter<LessonGroupCaseVideo, BaseViewHolder> {
    // 判断是否需要自动横竖屏
    public boolean getListNeedAutoLand(){
        // Because this is always true, the rotate-auto, lock-land and full-animation settings
        // below all receive false, and the orientation branches always run.
        return true;
    }

    protected boolean isPlay;
    protected boolean isFull;
    /**
     * curPlayer is the player the prepare callback reports, which can be a full-screen copy, while
     * itemPlayer is the row's own view.
     */
    private StandardGSYVideoPlayer curPlayer;
    private StandardGSYVideoPlayer itemPlayer;
    protected OrientationUtils orientationUtils;

    public LessonGroupCaseVideoItemAdapter(List<LessonGroupCaseVideo> data) {
        super(R.layout.item_lesson_group_case_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonGroupCaseVideo item) {
        helper.setText(R.id.name, item.getTitle());

        final CCRenderCoverVideoPlayer player = helper.getView(R.id.player);
        player.loadCoverImage(item.getThumbnail(), R.mipmap.icon_video_placeholder);
        // Lazy setup stores the URL with play-time caching enabled and leaves the cache path,
        // headers and title null.
        player.setUpLazy(item.getPath(), true, null, null, null);
        //增加title
        player.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        player.getBackButton().setVisibility(View.GONE);

        player.getFullscreenButton().setOnClickListener(v -> resolveFullBtn(player));

        //设置旋转
        player.setRotateViewAuto(!getListNeedAutoLand());
        player.setLockLand(!getListNeedAutoLand());
        // Audio-focus loss does not release the player, and the system rotation setting is
        // ignored.
        player.setReleaseWhenLossAudio(false);
        player.setRotateWithSystem(false);
        player.setAutoFullWithSize(true);
        player.setShowFullAnimation(!getListNeedAutoLand());
        player.setIsTouchWiget(false);
        player.setNeedLockFull(true);

        // 设置当前的位置
        player.setPlayPosition(helper.getLayoutPosition());

        //设置播放回调
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // The custom manager is installed on every start when absent, because onDestroy
                // resets the factory to null.
                if (!(PlayerFactory.getPlayManager() instanceof CCPlayerManager)) {
                    PlayerFactory.setPlayManager(CCPlayerManager.class);
                }

                super.onClickStartIcon(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                boolean full = player.getCurrentPlayer().isIfCurrentIsFullscreen();
                // full is read before the callbacks below can change state, and it becomes the
                // starting landscape flag of the orientation helper.
                if (player.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setLastListener(player);
                }
                // The code reads the second extra argument as the active player, and
                // onEnterFullscreen reads the first as the title string.
                curPlayer = (StandardGSYVideoPlayer) objects[1];

                itemPlayer = player;
                isPlay = true;

                if(getListNeedAutoLand()) {
                    // A fresh orientation helper is built for each prepared video and is disabled
                    // right away, so it rotates only by click.
                    initOrientationUtils(player, full);
                    LessonGroupCaseVideoItemAdapter.this.onPrepared();
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                //列表返回的样式判断
                isFull = false;
                // Leaving full screen unmutes the player and turns back to portrait.
                GSYVideoManager.instance().setNeedMute(false);

                if(getListNeedAutoLand()) {
                    LessonGroupCaseVideoItemAdapter.this.onQuitFullscreen();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
                isFull = true;
                player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Completion clears every tracked player, so onConfigurationChanged and onDestroy
                // skip them until the next video is prepared.
                curPlayer = null;
                itemPlayer = null;
                isPlay = false;
                isFull = false;
                if(getListNeedAutoLand()) {
                    LessonGroupCaseVideoItemAdapter.this.onAutoComplete();
                }
            }
        });
    }

    /**
     * 全屏幕按键处理
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        //直接横屏
        if (getListNeedAutoLand()) {
            // The helper exists only after a video has been prepared. Before that, the button
            // opens the window full screen without rotating.
            if(orientationUtils != null) {
                resolveFull();
            }
        }
        // Window full screen opens whether or not a rotation happened.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true);
    }

    /**
     * 旋转操作类
     */
    private void initOrientationUtils(StandardGSYVideoPlayer player, boolean full) {
        // 横屏工具类
        orientationUtils = new OrientationUtils((Activity) mContext, player);
        orientationUtils.setEnable(false);
        // The value 1 marks the helper as already landscape when playback is prepared in full
        // screen, and 0 marks portrait.
        orientationUtils.setIsLand(full ? 1 : 0);
    }

    /**
     * 横屏代码
     */
    private void resolveFull() {
        // 直接横屏
        if (getListNeedAutoLand()) {
            if(orientationUtils != null)
                orientationUtils.resolveByClick();
        }
    }

    /**
     * 退出全屏
     */
    private void onQuitFullscreen() {
        // This is a no-op when no video has been prepared yet or the helper was released.
        if(orientationUtils != null) {
            orientationUtils.backToProtVideo(); // 退回竖屏
        }
    }

    /**
     * 播放结束
     */
    public void onAutoComplete(){
        // The listener is released and the field set to null, so the next prepare builds a new
        // helper.
        if(orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay = false;
    }

    /**
     * 视屏播放准备完成
     */
    public void onPrepared(){
        // Without a helper there is nothing to disable.
        if (orientationUtils == null) {
            return;
        }
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(false);
    }

    /**
     *配置修改，一般为旋转类型
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // This acts only while a video plays, with both the row player and the helper present.
        if (isPlay && itemPlayer != null && orientationUtils != null) {
            itemPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, false ,true);
        }
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /**
     * 界面回退处理
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo(); //退回竖屏
        }
    }

    /**
     * 释放资源
     */
    public void onDestroy(){
        // Resetting the factory makes onClickStartIcon install the custom manager again on the
        // next start.
        PlayerFactory.setPlayManager(null);
        if (isPlay && curPlayer != null) {
            curPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }
}
