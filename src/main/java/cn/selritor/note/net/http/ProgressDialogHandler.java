/*
 * Shows and hides one loading popup in response to Handler messages. The no-argument Handler
 * constructor binds to the looper of the creating thread, so the popup work always runs on that
 * thread, whichever thread sends the message. SHOW builds the popup once and reuses it until
 * DISMISS closes it and drops the reference, so the next SHOW builds a fresh popup. Closing the
 * popup, whether by the user when cancelable is set or through DISMISS, calls the cancel listener.
 */
package cn.selritor.note.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import cn.selritor.note.widget.pop.SimpleXPopupCallback;

/**
 * 进度条对话框显示，消失处理器，主要使用了Handle消息机制
 */
public class ProgressDialogHandler extends Handler {
    private final Context context;
    private final ProgressCancelListener mProgressCancelListener;
    private final boolean cancelable;
    /**
     * These are the msg.what values; handleMessage ignores any other value.
     */
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    private BasePopupView mLoading;

    /**
     *
     * @param context 上下文
     * @param mProgressCancelListener 取消进度接口
     * @param cancelable 是否可以被取消
     */
    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // Any exception thrown while building or showing the popup is swallowed, which leaves no
        // popup on screen.
        try {
            // Without a context no popup can be built, so SHOW does nothing.
            if (context==null)
                return;
            if (mLoading == null) {
                // cancelable governs both back-press and outside-touch dismissal, while view mode
                // and the absent shadow background are fixed.
                mLoading = new XPopup.Builder(context)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .dismissOnBackPressed(cancelable)
                        .dismissOnTouchOutside(cancelable)
                        .setPopupCallback(new SimpleXPopupCallback() {
                            @Override
                            public void beforeDismiss(BasePopupView popupView) {
                                // Closing the popup ends the request; once it has ended this does nothing.
                                if (mProgressCancelListener != null)
                                    mProgressCancelListener.onCancelProgress();
                            }
                        })
                        .asLoading();
            }
            // A repeated SHOW while the popup is already visible does not show it a second time.
            if (!mLoading.isShow())
                mLoading.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * 关闭加载对话框
     */
    private void dismissProgressDialog() {
        if (mLoading != null) {
            mLoading.dismiss();
            // Clearing the reference makes a later SHOW create a new popup instead of reusing the
            // dismissed one.
            mLoading=null;
        }
    }

    /**
     * 自定义处理消息，Handler中的回调方法
     * @param msg 消息对象
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
