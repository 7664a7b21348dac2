/*
 * Plays one video in a full window from a URL passed in the launching intent, with an optional
 * title. The static starters put the URL under "data" and the title under "title". initData reads
 * both, binds the player and an OrientationUtils helper, then starts playback at once. The
 * lifecycle overrides pause, resume and release the current player in step with the activity. The
 * window overrides hide the system bars and draw under a transparent status bar so the video can
 * fill the screen.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.ActivityVideoPlayBinding;
import cn.selritor.note.presenter.IBasePresenter;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPlayActivity extends BaseActivity<IBasePresenter, ActivityVideoPlayBinding> {
    /**
     * Created in initData and released in onDestroy, where a null check guards it.
     */
    private OrientationUtils orientationUtils;
    /**
     * Read from the "data" extra; null when the caller gave none.
     */
    public String videoUrl;

    /**
     * Launches without a title, so the player's title extra reads as null.
     */
    public static void startActivity(Context mContext, String videoUrl) {
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("data", videoUrl);
        mContext.startActivity(intent);
    }

    /**
     * Same launch as above, plus the name shown as the player title.
     */
    public static void startActivity(Context mContext, String videoUrl, String videoName) {
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("data", videoUrl);
        intent.putExtra("title", videoName);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        videoUrl = getIntent().getStringExtra("data");
        // Bound to the player view here so the fullscreen button below can rotate the screen
        // through it.
        orientationUtils = new OrientationUtils(this, mBinding.videoView);
        mBinding.videoView.getBackButton().setOnClickListener(view -> {
            finish();
        });
        // Loads the URL with the title extra; playback only begins with startPlayLogic below.
        mBinding.videoView.setUp(videoUrl, false, getIntent().getStringExtra("title"));

        //开始播放
        mBinding.videoView.startPlayLogic();
        mBinding.videoView.getFullscreenButton().setOnClickListener(view -> {
            orientationUtils.resolveByClick();
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again each time the window gains focus, keeping the status and
        // navigation bars hidden in sticky immersive mode; below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * When the player is in a fullscreen window, a back press only leaves that window; the
     * activity finishes on a later press.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses the player before the activity pauses so video stops when the screen leaves the
        // foreground; onResume resumes it.
        mBinding.videoView.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBinding.videoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the player after super.onDestroy, then detaches the orientation listener so it
        // no longer reacts once the activity is gone.
        super.onDestroy();
        mBinding.videoView.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    void setStatusBarColor(int colorRes) {
        super.setStatusBarColor(colorRes);
        // On Lollipop and later the layout extends under a transparent status bar, whatever color
        // was requested; the light-status-bar call below runs with false on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(false);
    }

    @Override
    void setAndroidNativeLightStatusBar(boolean dark) {
        super.setAndroidNativeLightStatusBar(dark);
    }

    /**
     * Returns no presenter, so this screen does not use the base presenter.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
