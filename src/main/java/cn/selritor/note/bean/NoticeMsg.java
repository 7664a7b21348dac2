/*
 * One notice message as delivered in JSON, where Gson maps subject, createTime and extJsonObj onto
 * the title, timestamp and param fields. Integer flags are turned into booleans by the read and
 * deleted checks. The nested Param tells whether the notice concerns a note comment and which book
 * and page it points at.
 */
package cn.selritor.note.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeMsg implements Serializable {

    private String id;
    @SerializedName("subject")
    private String title;
    private String content;
    @SerializedName("createTime")
    private String timestamp;
    private int status;
    @SerializedName("extJsonObj")
    private Param param;

    public String getId() {
        return id;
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

    private int isRead; // 0-未读 1-已读
    /**
     * Any value other than 1, including the default 0, counts as unread. setRead writes back only
     * 0 or 1.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    public void setRead(boolean read) {
        isRead = read ? 1 : 0;
    }

    /**
     * 0-已删除 1-未删除
     */
    public boolean isDeleted() {
        // A missing status also leaves 0, so a notice without that field reads as deleted.
        return status == 0;
    }

    public Param getParam() {
        // A missing extJsonObj gives a fresh Param with type 0, so isNoteComment is false and the
        // book fields are null.
        return param == null ? new Param() : param;
    }

    public static class Param {
        private int type; // 消息类型 1 是批注消息
        public boolean isNoteComment() {
            return type == 1;
        }

        private String bookId;
        public String getBookId() {
            return bookId;
        }

        private String bookName; // 书籍名称
        public String getBookName() {
            return bookName;
        }

        @SerializedName("pageNumId")
        private int pageNum;
        public int getPageNum() {
            return pageNum;
        }
    }

}
