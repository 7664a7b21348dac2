/*
 * Holds a group id and member ids; there are setters but no getters.
 */
package cn.selritor.note.bean;

import java.util.List;

/**
 * 加入或移除群成员：群id和成员id
 */
public class AddGroupPeopleBean {
    private String groupId;
    private List<String> ids;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
