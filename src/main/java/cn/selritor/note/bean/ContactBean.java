/*
 * Wraps a contact list whose DataBean entries carry both friend and group fields, with groups
 * holding their members as UserBean items. Getters turn null strings and lists into empty ones,
 * names pass through StringUtil.replaceBlank before they are returned, and setters store values
 * unchanged. The toString methods print the raw fields, so they show null where the getters would
 * give an empty string.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactBean {

    private List<DataBean> data;

    /**
     * Returns a fresh empty list on null that is not kept in the field, so adding to it does not
     * change the bean.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        /**
         * One class holds both friend fields and group fields; each getter below reads only its
         * own field.
         */
        private String sortLetters, friendId, name, groupName, friendIcon, groupIcon, groupId;// 联系人都有
        private List<UserBean> listUser;// 群组的成员列表
        private int convenient;// 常用联系人 0 或 1

        public String getSortLetters() {
            return sortLetters == null ? "" : sortLetters;
        }

        public String getFriendId() {
            return friendId == null ? "" : friendId;
        }

        public String getName() {
            // Unlike getGroupName, this passes name to StringUtil.replaceBlank directly, with no
            // null check in this method.
            return StringUtil.replaceBlank(name);
        }

        public String getGroupName() {
            // A null name short-circuits to an empty string before replaceBlank is reached.
            return groupName == null ? "" : StringUtil.replaceBlank(groupName);
        }

        public String getFriendIcon() {
            return friendIcon == null ? "" : friendIcon;
        }

        public int getConvenient() {
            return convenient;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setFriendIcon(String friendIcon) {
            this.friendIcon = friendIcon;
        }

        public void setConvenient(int convenient) {
            this.convenient = convenient;
        }

        public String getGroupIcon() {
            return groupIcon == null ? "" : groupIcon;
        }

        public void setGroupIcon(String groupIcon) {
            this.groupIcon = groupIcon;
        }

        public String getGroupId() {
            return groupId == null ? "" : groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Returns a fresh empty list on null; setListUser is the way to attach members so they
         * persist.
         */
        public List<UserBean> getListUser() {
            return listUser == null ? new ArrayList<>() : listUser;
        }

        public void setListUser(List<UserBean> listUser) {
            this.listUser = listUser;
        }

        @Override
        public String toString() {
            // listUser is left out, so member lists never appear in this text.
            return "DataBean{" +
                    "sortLetters='" + sortLetters + '\'' +
                    ", friendId='" + friendId + '\'' +
                    ", name='" + name + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", friendIcon='" + friendIcon + '\'' +
                    ", convenient=" + convenient +
                    ", groupIcon='" + groupIcon + '\'' +
                    ", groupId='" + groupId + '\'' +
                    '}';
        }
    }

    public static class UserBean {
        private String userName, id, userIcon;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            // Follows the same pattern as DataBean.getName: the raw value, null included, goes to
            // replaceBlank.
            return StringUtil.replaceBlank(userName);
        }

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        @Override
        public String toString() {
            return "UserBean{" +
                    "userName='" + userName + '\'' +
                    ", id='" + id + '\'' +
                    ", userIcon='" + userIcon + '\'' +
                    '}';
        }
    }
}
