/*
 * Plays one audio source at a time, given as a URI or as a path string, through a single
 * MediaPlayer shared by the singleton. It reports start, once-per-second ticks, completion and
 * errors to one registered callback. Register the callback before playing, because the callback is
 * read when preparation finishes and on every tick.
 */
package cn.selritor.note.util;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import cn.selritor.note.application.MyApplication;

import java.util.Timer;
import java.util.TimerTask;

public class VoicePlayerManager {

    private static VoicePlayerManager playerManager;
    private static MediaPlayer mediaPlayer;

    private OnStatusCallback callback;
    private Timer timer;

    public static VoicePlayerManager getInstance() {
        if (playerManager == null) {
            playerManager = new VoicePlayerManager();
        }
        return playerManager;
    }

    public void play(Uri url) {
        setData(url, null);
    }

    public void play(String url) {
        setData(null, url);
    }

    public void setData(Uri url, String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the reused player to its idle state, so a new source can be set even
            // while something is playing.
            mediaPlayer.reset();
            if (url != null) {
                mediaPlayer.setDataSource(MyApplication.getInstance(), url);
            } else {
                // An empty path is turned into an exception so that it reaches callback.error
                // through the catch below.
                if (TextUtils.isEmpty(path)) throw new Exception("播放地址为空");
                mediaPlayer.setDataSource(path);
            }
            // prepareAsync returns at once; playback starts only in the prepared listener set
            // below.
            mediaPlayer.prepareAsync();
            // the previous playback was reset, so its progress timer must stop too
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            mediaPlayer.setOnPreparedListener((player) -> {
                player.start();
                // Ticks start immediately and then repeat every 1000 ms on the Timer's own
                // background thread, not on the main thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.progress();
                        }
                    }
                }, 0, 1000);
                if (callback != null) {
                    // MediaPlayer reports the duration in milliseconds.
                    callback.start(mediaPlayer.getDuration());
                }
            });
            mediaPlayer.setOnCompletionListener(player -> {
                if (timer != null) {
                    timer.cancel();
                }
                if (callback != null) {
                    callback.end();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (timer != null) {
                timer.cancel();
            }
            if (callback != null) {
                callback.error(e.getMessage());
            }
        }
    }

    public VoicePlayerManager setStatusCallback(OnStatusCallback callback) {
        this.callback = callback;
        return this;
    }

    public void release() {
        // After release, the next play call creates a fresh MediaPlayer.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface OnStatusCallback {

        void start(long duration);

        void progress();

        void end();

        void error(String msg);
    }
}
