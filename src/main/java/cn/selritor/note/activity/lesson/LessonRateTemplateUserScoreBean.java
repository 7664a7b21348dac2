/*
 * Response wrapper for a record's saved scores, decoded as template nodes; a missing list becomes
 * empty.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonRateTemplateUserScoreBean extends BaseBean {
    private List<LessonRateTemplateContent> data;

    public List<LessonRateTemplateContent> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
