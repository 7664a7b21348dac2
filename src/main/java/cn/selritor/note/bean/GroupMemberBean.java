/*
 * Reply listing group members as flat DataBean rows; getData never returns null, and each row's
 * post is 0 when the field is absent.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员。post 1 群主，2 管理员。
 */
public class GroupMemberBean extends BaseBean {
    private List<DataBean> data;

    /**
     * Never null: a missing list gives a new empty list.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String friendId;
        private String name;
        private String friendIcon;
        /**
         * Same role codes as GroupInfoBean's post, compared as plain ints.
         */
        private int post;

        public String getFriendId() {
            return friendId;
        }

        public String getName() {
            return name;
        }

        public String getFriendIcon() {
            return friendIcon;
        }

        public int getPost() {
            return post;
        }
    }
}
