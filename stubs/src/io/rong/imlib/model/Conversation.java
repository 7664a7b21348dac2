// Stand-in for io.rong.imlib.model.Conversation (RongCloud IM SDK, not served): a conversation
// with its type and target id, parcelable so screens can pass it in intents. No settings.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Conversation implements Parcelable {
    /**
     * This stub has only PRIVATE and GROUP; the SDK's ConversationType also has other kinds, such
     * as CHATROOM and SYSTEM, which this stub lacks.
     */
    public enum ConversationType {
        PRIVATE, GROUP
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private ConversationType conversationType;
    private String targetId;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            String type = source.readString();
            return new Conversation(type == null ? null : ConversationType.valueOf(type), source.readString());
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
