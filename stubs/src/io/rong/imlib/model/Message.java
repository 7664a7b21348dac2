// Stand-in for io.rong.imlib.model.Message (RongCloud IM SDK, not served): a chat message as the
// search results hold it. No settings.
package io.rong.imlib.model;

public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private long sentTime;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getSentTime() {
        return sentTime;
    }
}
