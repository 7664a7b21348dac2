/*
 * Response wrapper for one LessonOpen; getData substitutes an empty LessonOpen when data is
 * absent.
 */
package cn.selritor.note.activity.lesson.open;

import cn.selritor.note.bean.BaseBean;

public class LessonOpenDetailBean extends BaseBean {
    private LessonOpen data;

    public LessonOpen getData() {
        return data == null ? new LessonOpen() : data;
    }
}
