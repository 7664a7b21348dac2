/*
 * Read-only reply for a group or team's settings: data carries the group's names, its notice, the
 * caller's role and the switch flags, plus two member lists of TeamUserBean. Only the two list
 * getters guard against null, so callers still check getData() and the string fields themselves.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群（团队）设置页的群信息。post 1 群主，2 管理员；开关字段 1 为开。
 */
public class GroupInfoBean extends BaseBean {
    /**
     * Null when the reply has no data; getData returns it as is, unlike the list getters below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String groupName;
        private String groupIcon;
        private String groupNick;
        private String noticeId;
        private String noticeContent;
        /**
         * admin and team are booleans while the switches below are ints; no getter converts
         * between them.
         */
        private boolean admin;
        private boolean team;
        private int post;
        private int isTopping;
        private int isAlert;
        private int isMemberSharing;
        private int onlyLeaderOperation;
        private List<TeamUserBean> groupUserList;
        private List<TeamUserBean> administratorList;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupIcon() {
            return groupIcon;
        }

        public String getGroupNick() {
            return groupNick;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public boolean isAdmin() {
            return admin;
        }

        public boolean isTeam() {
            return team;
        }

        public int getPost() {
            return post;
        }

        public int getIsTopping() {
            return isTopping;
        }

        public int getIsAlert() {
            return isAlert;
        }

        public int getIsMemberSharing() {
            return isMemberSharing;
        }

        public int getOnlyLeaderOperation() {
            return onlyLeaderOperation;
        }

        /**
         * Never null: a missing list gives a new empty list.
         */
        public List<TeamUserBean> getGroupUserList() {
            return groupUserList == null ? new ArrayList<>() : groupUserList;
        }

        /**
         * Like getGroupUserList, this returns a fresh empty list when the field is missing, so
         * anything added to that returned list is not kept in the bean.
         */
        public List<TeamUserBean> getAdministratorList() {
            return administratorList == null ? new ArrayList<>() : administratorList;
        }
    }

    /**
     * TeamUserBean can be built through its constructor as well as filled from a reply; it has no
     * setters, so its three values cannot be changed through its methods once made.
     */
    public static class TeamUserBean {
        private String friendId;
        private String name;
        private String friendIcon;

        public TeamUserBean(String friendId, String name, String friendIcon) {
            this.friendId = friendId;
            this.name = name;
            this.friendIcon = friendIcon;
        }

        public String getFriendId() {
            return friendId;
        }

        public String getName() {
            return name;
        }

        public String getFriendIcon() {
            return friendIcon;
        }
    }
}
