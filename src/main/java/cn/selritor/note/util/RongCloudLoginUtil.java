/*
 * Connects the chat client with the given token and passes the outcome to the listener: success
 * calls onLoginSuccess and a connection error calls onLoginFailure, each after logging.
 */
package cn.selritor.note.util;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects the chat client with the user's chat token.
 */
public class RongCloudLoginUtil {

    public interface RongCloudLoginListener {
        void onLoginSuccess();

        void onLoginFailure();

        void onError();
    }

    public static void loginRongCloud(String token, RongCloudLoginListener listener) {
        // loginRongCloud returns before any outcome; the callback holds the listener and calls it
        // later.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                HLog.e("融云连接成功 " + userId);
                listener.onLoginSuccess();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                HLog.e("融云连接失败 " + errorCode);
                listener.onLoginFailure();
            }
        });
    }
}
