/*
 * Response wrapper around one LessonBean.Lesson; when data is missing, getData returns an empty
 * Lesson instead of null.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

public class LessonBaseBean extends BaseBean {

    private LessonBean.Lesson data;

    public LessonBean.Lesson getData() {
        return data == null ? new LessonBean.Lesson() : data;
    }

}
