/*
 * Response wrapper whose getData never returns null; it returns an empty LessonInfo when data is
 * absent.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

public class LessonInfoBean extends BaseBean {
    private LessonInfo data;

    public LessonInfo getData() {
        return data == null ? new LessonInfo() : data;
    }
}
