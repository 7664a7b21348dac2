/*
 * Wraps a non-paged response whose data is a plain list of TeacherInfo, returning a fresh empty
 * list when it is absent.
 */
package cn.selritor.note.activity.lesson.teacher;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoListBean extends BaseBean {

    private List<TeacherInfo> data;

    public List<TeacherInfo> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
