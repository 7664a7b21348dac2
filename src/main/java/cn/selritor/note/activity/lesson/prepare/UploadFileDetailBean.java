/*
 * Response wrapper whose getData returns a fresh empty list instead of null when the data field is
 * null.
 */
package cn.selritor.note.activity.lesson.prepare;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class UploadFileDetailBean extends BaseBean {
    private List<LessonFile> data;

    public List<LessonFile> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
