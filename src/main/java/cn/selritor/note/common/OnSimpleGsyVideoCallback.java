package cn.selritor.note.common;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Video player callback with empty bodies; callers override only what they need.
 */
public class OnSimpleGsyVideoCallback implements VideoAllCallBack {
    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
