/*
 * Response carrying a single studio, with an empty WorkroomMaster returned when it is absent.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

public class WorkroomMasterDetailBean extends BaseBean {

    private WorkroomMaster data;

    public WorkroomMaster getData() {
        return null == data ? new WorkroomMaster() : data;
    }
}
