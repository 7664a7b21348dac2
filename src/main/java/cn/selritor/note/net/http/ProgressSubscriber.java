/*
 * Subscriber that shows a loading popup on subscribe, closes it on completion or error, and turns
 * errors into toasts. It passes itself to ProgressDialogHandler as the cancel listener, so closing
 * the popup cancels the subscription. onNext has an empty body, so a bare instance discards the
 * result.
 */
package cn.selritor.note.net.http;

import android.content.Context;

import com.google.gson.stream.MalformedJsonException;

import cn.selritor.note.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

/**
 * 用于在Http请求开始时，自动显示一个进度条对话框
 * 在Http请求结束时，关闭对话框
 * 弹出的Dialog
 */

public class ProgressSubscriber<T> implements Subscriber<T>, ProgressCancelListener {
    private ProgressDialogHandler mProgressDialogHandler;
    private Context context;
    private Disposable disposable;
    private Subscription subscription;

    public ProgressSubscriber(Context context) {
        this.context = context;
        // cancelable is always true here, so a back press or an outside touch closes the popup and
        // cancels the request.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG)
                    .sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
                    .sendToTarget();
            // Nulling the handler makes the dismiss message go out only once and turns any later
            // show into a no-op, so one instance serves a single request.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onNext(T response) {

    }

    /**
     * http请求开始，显示进度条对话框
     */
    @Override
    public void onSubscribe(Subscription s) {
        subscription = s;
        showProgressDialog();
        // Requests one item only; HttpResultFunc emits at most one item, so this covers the whole
        // response.
        s.request(1);
    }

    /**
     * http请求结束，取消进度条对话框
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * http请求异常处理，接口结果错误等统一处理
     */
    @Override
    public void onError(Throwable e) {
        // The checks run in order: an ApiException shows the server message it carries from
        // HttpResultFunc, while each network or parsing error gets a fixed message.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showToast("连接超时，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            ToastUtil.showToast("网络中断，请检查您的网络状态");
        } else if (e instanceof HttpException) {
            ToastUtil.showToast("连接失败，请检查您的网络状态");
        } else if (e instanceof ApiException) {
            ToastUtil.showToast(e.getMessage());
        } else if (e instanceof MalformedJsonException) {
            ToastUtil.showToast("操作失败，请检查您的网络状态");
        } else {
            ToastUtil.showToast("未知错误");
        }
        // The popup is closed after the toast, whatever the error type.
        dismissProgressDialog();
    }


    /**
     * 取消请求
     */
    @Override
    public void onCancelProgress() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        if (subscription != null)
            subscription.cancel();
    }
}
