/*
 * Holds a server response, through BaseBean, that nests one DataBean. The DataBean has a group
 * name, user name and icon, and a list of PublicityMsgListBean entries. Each entry is dated by
 * year, month and day strings and carries MsgListBean items, each with an id and two icon strings.
 * Most getters return an empty string or a new empty list in place of null, so callers can chain
 * getData().getPublicityMsgList().get(i).getMsgList() without null checks. Those defaults are new
 * objects that are not stored, so adding to a returned list has no effect when the field was null.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalDynamicBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        // A null data gives a new empty DataBean that is not kept, so each call on a null field
        // returns a different instance.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {

        private String groupName;
        private String userName;
        private String userIcon;
        private List<PublicityMsgListBean> publicityMsgList;

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }

        public int getConvenient() {
            return convenient;
        }

        /**
         * convenient is declared after its getter; as a primitive int it reads 0 when the value is
         * absent.
         */
        private int convenient;

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        public String getUserName() {
            // userName goes through StringUtil.replaceBlank instead of a plain null check; what
            // happens to null or blank text is decided there.
            return StringUtil.replaceBlank(userName);
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<PublicityMsgListBean> getPublicityMsgList() {
            return publicityMsgList == null ? new ArrayList<>() : publicityMsgList;
        }

    }

    public static class PublicityMsgListBean implements Serializable{

        private String year;
        private String month;
        private String day;
        private List<MsgListBean> msgList;

        public List<MsgListBean> getMsgList() {
            return msgList == null ? new ArrayList<>() : msgList;
        }

        public String getDay() {
            return day == null ? "" : day;
        }

        public String getMonth() {
            return month == null ? "" : month;
        }

        public String getYear() {
            return year == null ? "" : year;
        }

    }

    public static class MsgListBean implements Serializable {

        private Long id;
        private String msgIcon;
        private String shrinkIcon;


        public String getMsgIcon() {
            return msgIcon == null ? "" : msgIcon;
        }

        public String getShrinkIcon() {
            return shrinkIcon == null ? "" : shrinkIcon;
        }



        public Long getId() {
            // The id is a boxed Long returned as stored, so it may be null, and unboxing it into a
            // long without a check would throw NullPointerException.
            return id;
        }


    }
}
