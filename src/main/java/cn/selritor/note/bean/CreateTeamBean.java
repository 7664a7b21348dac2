/*
 * Reads the id, name and icon returned for a created team. A null data gives a new empty DataBean,
 * and each getter maps null to "", so a missing response yields three empty strings.
 */
package cn.selritor.note.bean;

public class CreateTeamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private String groupId;
        private String groupName;
        private String groupIcon;

        public String getGroupId() {
            return groupId == null ? "" : groupId;
        }

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }

        public String getGroupIcon() {
            return groupIcon == null ? "" : groupIcon;
        }
    }
}
