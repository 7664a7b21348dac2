/*
 * Immutable value for one message detail row: all three fields are final and set only by the
 * constructor, and timestamp stays a preformatted string.
 */
package cn.selritor.note.bean;

/**
 * 消息详情的一条: 标题、内容、时间.
 */
public class NoticeMsgItem {
    private final String title;
    private final String content;
    private final String timestamp;

    public NoticeMsgItem(String title, String content, String timestamp) {
        this.title = title;
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
