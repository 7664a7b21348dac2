/*
 * Result callbacks for teacher data, course lists, web results and apply JSON. All are empty
 * defaults an implementer may override, and onFailure is the only abstract method.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.GoodTeacherLessonBean;
import cn.selritor.note.bean.GoodTeacherUserBean;

import java.util.List;

public interface PreLessonView extends IBaseView {

    default void teacher(GoodTeacherUserBean.Data user) {

    }

    default void web(String result) {

    }

    default void lesson(List<GoodTeacherLessonBean.Course> list) {

    }

    default void success() {

    }

    default void success(String content) {

    }

    default void apply(String json) {

    }

    void onFailure(String failureMessage);

}
