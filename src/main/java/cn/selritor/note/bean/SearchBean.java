/*
 * Holds one search result with user name, user icon, content and target id, all strings. Each
 * getter returns "" when its field is null, so an empty string cannot be told apart from a missing
 * value. The setters store values unchanged.
 */
package cn.selritor.note.bean;

public class SearchBean {

    private String userName;
    private String userIcon;
    private String content;
    private String targetId;
    public String getUserName() {
        return userName == null ? "" : userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserIcon() {
        return userIcon == null ? "" : userIcon;
    }
    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
    public String getContent() {
        return content == null ? "" : content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
