/*
 * Response whose data is a list of projects, which MasterTypeActivity requests when the type is
 * not 0.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class WorkroomProjectBean extends BaseBean {

    private List<WorkroomProject> data;

    public List<WorkroomProject> getData() {
        return null == data ? new ArrayList<>() : data;
    }

}
