// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer, not served): tracks the
// one player that plays at a time and its list position, and finds a player that fills the
// activity window (full screen). No settings.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    /**
     * Both listeners are held strongly, unlike the library's weak references, so the playing
     * player stays reachable from this singleton until it is replaced or released; lastListener is
     * only stored.
     */
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private int playPosition = -1;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    // A new player takes over: the one playing before is released.
    public void setListener(GSYMediaPlayerListener listener) {
        GSYMediaPlayerListener old = this.listener;
        this.listener = listener;
        if (old != null && old != listener) {
            old.onCompletion();
        }
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * needMute is only stored here, while the library passes it on to the playback engine.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener old = INSTANCE.listener;
        INSTANCE.listener = null;
        if (old != null) {
            old.onCompletion();
        }
    }

    public static boolean isFullState(Activity activity) {
        return findFullPlayer(activity) != null;
    }

    public static boolean backFromWindowFull(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        GSYVideoPlayer player = context instanceof Activity ? findFullPlayer((Activity) context) : null;
        if (player == null) {
            return false;
        }
        player.clearFullscreenLayout();
        return true;
    }

    private static GSYVideoPlayer findFullPlayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return (GSYVideoPlayer) child;
            }
        }
        return null;
    }
}
