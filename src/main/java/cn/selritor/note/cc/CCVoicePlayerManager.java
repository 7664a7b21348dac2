package cn.selritor.note.cc;

import cn.selritor.note.util.VoicePlayerManager;

/**
 * Player of voice comments kept on the video cloud. The cloud's audio is played from the address
 * the upload returned, with the app's voice player (util.VoicePlayerManager).
 */
public class CCVoicePlayerManager {
    private static CCVoicePlayerManager playerManager;

    public static CCVoicePlayerManager getInstance() {
        if (playerManager == null) {
            playerManager = new CCVoicePlayerManager();
        }
        return playerManager;
    }

    public CCVoicePlayerManager setStatusCallBack(VoicePlayerManager.OnStatusCallback callback) {
        VoicePlayerManager.getInstance().setStatusCallback(callback);
        return this;
    }

    public void play(String path) {
        VoicePlayerManager.getInstance().play(path);
    }

    /**
     * Stops the clip playing; the callback of that clip hears nothing more.
     */
    public void release() {
        VoicePlayerManager.getInstance().setStatusCallback(null);
        VoicePlayerManager.getInstance().release();
    }
}
