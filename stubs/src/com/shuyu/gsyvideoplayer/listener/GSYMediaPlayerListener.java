// Stand-in for com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener (GSYVideoPlayer, not
// served): what GSYVideoManager tells the player that is currently playing. No settings.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume();

    // The playback was released: the player goes back to its idle state.
    void onCompletion();
}
