/*
 * Holds a content string and a message string, each read back as "" when null.
 */
package cn.selritor.note.bean;

public class TextMessageBean {


    private String content;
    private String message;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

}
