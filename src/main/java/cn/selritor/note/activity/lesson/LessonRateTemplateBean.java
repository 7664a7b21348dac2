/*
 * Response wrapper whose data getter returns an empty template when the payload is missing.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

public class LessonRateTemplateBean extends BaseBean {
    private LessonRateTemplate data;

    public LessonRateTemplate getData() {
        return data == null ? new LessonRateTemplate() : data;
    }
}
