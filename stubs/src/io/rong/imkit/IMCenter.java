// Stand-in for io.rong.imkit.IMCenter (RongCloud IM kit; its chat server can't be had here). The
// client is never connected, so every call answers its callback (where one is given) with
// RongIMClient.ErrorCode.NOT_CONNECTED. No settings.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        answerNotConnected(callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        answerNotConnected(callback);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Boolean> callback) {
        answerNotConnected(callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        answerNotConnected(callback);
    }

    private static void answerNotConnected(RongIMClient.ResultCallback<?> callback) {
        if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
        }
    }
}
