package cn.selritor.note.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Names, icons and members of recent conversations, keyed by conversation id.
 */
public class MessageGroupInfoBean extends BaseBean {
    private Map<String, DataBean> data;

    /**
     * Never null: a missing map gives a new empty map.
     */
    public Map<String, DataBean> getData() {
        return data == null ? new HashMap<>() : data;
    }

    public static class DataBean {
        private String name;
        private String userIcon;
        private UserInfoBean userInfo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }

    /**
     * A team conversation's members and their count.
     */
    public static class UserInfoBean {
        private List<ContactBean.UserBean> userList;
        private int msgNum;

        public void setUserList(List<ContactBean.UserBean> userList) {
            this.userList = userList;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }
    }
}
