/*
 * Response whose data is a bare list of studios, where a missing list reads as a new empty list.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class WorkroomMasterBean2 extends BaseBean {

    private List<WorkroomMaster> data;

    public List<WorkroomMaster> getData() {
        return null == data ? new ArrayList<>() : data;
    }


}
