/*
 * Wraps the case-detail reply, returning an empty LessonCase instead of null when data is missing.
 */
package cn.selritor.note.activity.lesson.cases.group;

import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.bean.BaseBean;

public class LessonGroupCaseDetailBean extends BaseBean {
    private LessonCase data;

    public LessonCase getData() {
        return data == null ? new LessonCase() : data;
    }
}
