// Stand-in for com.shuyu.gsyvideoplayer.player.PlayerFactory (GSYVideoPlayer, not served): holds
// the playback engine class chosen by the app and hands out an instance of it (null when none is
// chosen). No settings.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        if (sPlayManager == null) {
            return null;
        }
        try {
            return sPlayManager.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
