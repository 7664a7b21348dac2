/*
 * Callback that a progress popup uses to cancel the request it tracks.
 */
package cn.selritor.note.net.http;

/**
 * 进度接口，用来关闭Dialog
 */
public interface ProgressCancelListener {

    void onCancelProgress();
}
