/*
 * Base Reactive Streams subscriber for API calls. It asks for a single item, ignores that item
 * unless a subclass overrides onNext, and turns errors into toasts chosen by exception type.
 */
package cn.selritor.note.net.http;

import com.google.gson.stream.MalformedJsonException;

import cn.selritor.note.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public class BaseSubscriber<T> implements Subscriber<T> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Subscription subscription) {
        // Asks for one item only; each API Flowable carries one HttpResult, and the publisher may
        // not deliver more than is requested.
        subscription.request(1);
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            ToastUtil.showToast("连接超时，请检查您的网络状态");
        } else if (t instanceof ConnectException) {
            ToastUtil.showToast("网络中断，请检查您的网络状态");
        } else if (t instanceof HttpException) {
            ToastUtil.showToast("连接失败，请检查您的网络状态");
        } else if (t instanceof ApiException) {
            // Failures raised as ApiException show their own message; every other case shows a
            // fixed text.
            ToastUtil.showToast(t.getMessage());
        } else if (t instanceof MalformedJsonException) {
            ToastUtil.showToast("操作失败，请检查您的网络状态");
        } else {
            ToastUtil.showToast("未知错误");
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
