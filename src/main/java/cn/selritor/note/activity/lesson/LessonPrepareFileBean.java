/*
 * Wraps a list of preparation files in a response bean; getData substitutes a new empty list when
 * none was received.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonPrepareFileBean extends BaseBean {

    public List<LessonPrepareFile> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    private List<LessonPrepareFile> data;

}
