// Stand-in for io.rong.imlib.RongIMClient (RongCloud IM SDK; its chat server can't be had here).
// The client is never connected, so every call answers its callback with
// ErrorCode.NOT_CONNECTED. No settings.
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        NOT_CONNECTED
    }

    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void searchMessages(Conversation.ConversationType conversationType, String targetId, String keyword,
                               int count, long beginTime, ResultCallback<List<Message>> callback) {
        answerNotConnected(callback);
    }

    static void answerNotConnected(ResultCallback<?> callback) {
        if (callback != null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        }
    }
}
