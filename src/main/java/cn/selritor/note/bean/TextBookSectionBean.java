/*
 * Response wrapper for textbook section search results; getData never returns null and substitutes
 * a new empty list.
 */
package cn.selritor.note.bean;

import cn.selritor.note.activity.lesson.group.TextBookSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本章节搜索
 */
public class TextBookSectionBean extends BaseBean {

    private List<TextBookSection.DataBean> data;

    public List<TextBookSection.DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
