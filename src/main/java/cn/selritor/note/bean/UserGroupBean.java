package cn.selritor.note.bean;

import java.io.Serializable;

/**
 * A team the user belongs to, as kept in the team list.
 */
public class UserGroupBean implements Serializable {
    private long id;
    private String teamName;
    private String icon;
    private int teamType;
    private int unRead;
    private boolean active;
    private String rongToken;
    private String contentId;

    public long getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTeamType() {
        return teamType;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isActive() {
        return active;
    }

    public String getRongToken() {
        return rongToken;
    }

    public String getContentId() {
        return contentId;
    }
}
