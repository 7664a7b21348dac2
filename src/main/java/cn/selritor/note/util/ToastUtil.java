package cn.selritor.note.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.selritor.note.application.MyApplication;

/**
 * Toasts on the application context. Calls may come from any thread; the toast is posted to the
 * main thread. An empty message shows nothing.
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(MyApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        HANDLER.post(() -> Toast.makeText(MyApplication.getInstance(), message, duration).show());
    }
}
