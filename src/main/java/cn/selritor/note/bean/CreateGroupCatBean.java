/*
 * Reads a created group's id and name. A null data yields a new empty DataBean and null strings
 * read as "", so neither getData nor the getters return null.
 */
package cn.selritor.note.bean;

public class CreateGroupCatBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private String groupId;
        private String groupName;

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }

        public String getGroupId() {
            return groupId == null ? "" : groupId;
        }
    }
}
