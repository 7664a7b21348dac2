// Stand-in for io.rong.imkit.conversationlist.model.BaseUiConversation (RongCloud IM kit, not
// served): a conversation-list row wrapping its Conversation. No settings.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}
