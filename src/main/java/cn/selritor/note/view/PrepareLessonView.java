/*
 * Callbacks for textbook versions, textbooks and sections, plus web, success and apply results.
 * The defaults do nothing unless overridden, and every implementer must supply onFailure.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.GoodTeacherTextBook;
import cn.selritor.note.bean.GoodTeacherTextBookSection;
import cn.selritor.note.bean.GoodTeacherTextBookVersion;

import java.util.ArrayList;

public interface PrepareLessonView extends IBaseView {

    /**
     * These lists are typed as ArrayList, not List, so callers must pass that concrete type.
     */
    default void version(ArrayList<GoodTeacherTextBookVersion.DataBean> dataList) {

    }

    default void textbook(ArrayList<GoodTeacherTextBook.DataBean> dataList) {

    }

    default void section(ArrayList<GoodTeacherTextBookSection.DataBean> dataList) {

    }

    default void web(String result) {

    }

    default void success() {

    }

    default void success(String content) {

    }

    default void apply(String json) {

    }

    void onFailure(String failureMessage);

}
