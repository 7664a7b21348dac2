/*
 * Holds a response whose DataBean carries two lists, groups and groupUsers, both of GroupUserBean.
 * GroupUserBean holds group fields (id, name, icon), a member list of its own type, and id, title
 * and isSubmit fields, so one class serves both for groups and for the members inside them.
 * getData and the list getters return new empty objects for null, which lets callers walk
 * getData().getGroups() and then getMember() without checks.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishTeacherBean extends BaseBean{


    /**
     * data is public, so code can read the raw field directly and get null, bypassing the default
     * in getData.
     */
    public DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private List<GroupUserBean> groups;
        private List<GroupUserBean> groupUsers;

        public List<GroupUserBean> getGroups() {
            return groups == null ? new ArrayList<>() : groups;
        }

        public List<GroupUserBean> getGroupUsers() {
            return groupUsers == null ? new ArrayList<>() : groupUsers;
        }

    }

    public static class GroupUserBean {

        private String groupId;
        private String groupName;
        private String groupIcon;
        /**
         * member reuses GroupUserBean, so groups can nest inside one another to any depth.
         */
        private List<GroupUserBean> member;
        private String id;
        private String title;
        private int isSubmit;

        public String getId() {
            // Unlike groupId and groupIcon, id and title are returned as stored and may be null.
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        public String getGroupName() {
            // groupName passes through StringUtil.replaceBlank rather than a plain null check.
            return StringUtil.replaceBlank(groupName);
        }

        public String getGroupId() {
            return groupId == null ? "" : groupId;
        }

        public List<GroupUserBean> getMember() {
            return member == null ? new ArrayList<>() : member;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public String getGroupIcon() {
            return groupIcon == null ? "" : groupIcon;
        }

    }


}
