/*
 * Delivers a chosen grade and subject, each as an id and a name, together with the filter pop's
 * data list.
 */
package cn.selritor.note.common;

import cn.selritor.note.widget.pop.MenuDateGradeSubjectFilterPop;

import java.util.List;

public interface OnGradeSubjectCallBack {
    void onSuccess(String gradeId, String gradeName, String subjectId, String subjectName, List<MenuDateGradeSubjectFilterPop.Data.Bean> data);
}
