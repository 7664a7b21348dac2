package cn.selritor.note.play;

/**
 * The app's one voice player (util.VoicePlayerManager) under the calls the voice-comment popup
 * makes: setData names the clip, start plays it, stop ends it.
 */
public class VoicePlayerManager {
    private static VoicePlayerManager playerManager;
    private String path;

    public static VoicePlayerManager getInstance() {
        if (playerManager == null) {
            playerManager = new VoicePlayerManager();
        }
        return playerManager;
    }

    public void setData(String path) {
        this.path = path;
    }

    public void start() {
        cn.selritor.note.util.VoicePlayerManager.getInstance().play(path);
    }

    public void stop() {
        cn.selritor.note.util.VoicePlayerManager.getInstance().release();
    }
}
