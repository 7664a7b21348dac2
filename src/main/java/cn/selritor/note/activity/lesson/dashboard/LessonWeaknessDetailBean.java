/*
 * Response bean whose data is a single weakness item, and returns an empty item when the data is
 * missing.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

public class LessonWeaknessDetailBean extends BaseBean {
    private LessonWeaknessBean.WeaknessItem data;

    public LessonWeaknessBean.WeaknessItem getData() {
        return data == null ? new LessonWeaknessBean.WeaknessItem() : data;
    }
}
