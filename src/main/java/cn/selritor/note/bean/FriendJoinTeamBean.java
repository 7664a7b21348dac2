/*
 * Holds a list of groups, each with a name, id and icon. A null list reads as a new empty list
 * that is not stored back, and each string getter turns null into "", so iterating and binding
 * need no null checks.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class FriendJoinTeamBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {

        private String groupName;
        private String id;
        private String icon;

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }
    }
}
