package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of a team. post 1 and 2 mark the team's owner and administrators.
 */
public class MemberListBean extends BaseBean {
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
        private int post;

        public String getFriendId() {
            return friendId;
        }

        public String getName() {
            return name;
        }

        public int getPost() {
            return post;
        }
    }
}
