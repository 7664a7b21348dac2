/*
 * Wraps the plan-detail response; getData substitutes an empty LessonPlan when data is missing.
 */
package cn.selritor.note.activity.lesson.pm;

import cn.selritor.note.activity.lesson.plan.LessonPlan;
import cn.selritor.note.bean.BaseBean;

public class LessonManageDetailBean extends BaseBean {

    private LessonPlan data;

    public LessonPlan getData() {
        return data == null ? new LessonPlan() : data;
    }

}
