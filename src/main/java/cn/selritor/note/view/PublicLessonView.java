/*
 * Public-lesson callbacks: two empty default success overloads, plus an abstract onFailure that
 * every implementer must define.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.GoodTeacherPublicLesson;

public interface PublicLessonView extends IBaseView {

    default void success(GoodTeacherPublicLesson.DataBean result) {

    }

    default void success() {

    }

    void onFailure(String failureMessage);

}
