/*
 * Response bean for the listened-to teacher list. getData returns a new empty list, rather than
 * null, when no data was set.
 */
package cn.selritor.note.activity.lesson.record;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonListenedToTeacherBean extends BaseBean {

    private List<TeacherInfo> data;

    public List<TeacherInfo> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
