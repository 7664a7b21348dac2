/*
 * Callbacks for lookup lists such as grades, lessons, provinces, schools, subjects and teachers.
 * Each is an empty default, so an implementer overrides only the lists it handles, and onFailure
 * is the single abstract method.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.GoodTeacherGrade;
import cn.selritor.note.bean.GoodTeacherLesson;
import cn.selritor.note.bean.GoodTeacherLessonTime;
import cn.selritor.note.bean.GoodTeacherProvince;
import cn.selritor.note.bean.GoodTeacherSchool;
import cn.selritor.note.bean.GoodTeacherSubject;
import cn.selritor.note.bean.GoodTeacherTeacher;

import java.util.List;

public interface PublicListenLessonView extends IBaseView {

    default void grade(List<GoodTeacherGrade.DataBean> list) {

    }

    default void lesson(List<GoodTeacherLesson.Lesson> list) {

    }

    /**
     * Pairs the lesson with its time list, tying the times to that lesson in one call.
     */
    default void lessonTime(GoodTeacherLesson.Lesson lesson, List<GoodTeacherLessonTime.DataBean> list) {

    }

    default void province(List<GoodTeacherProvince.DataBean> list) {

    }

    default void school(List<GoodTeacherSchool.DataBean> list) {

    }

    default void subject(List<GoodTeacherSubject.DataBean> list) {

    }

    default void teacher(List<GoodTeacherTeacher.Teacher> list) {

    }

    default void success() {

    }

    void onFailure(String failureMessage);

}
