/*
 * Gson wrapper for a response whose data is a map of string keys to file counts, and it never
 * returns null.
 */
package cn.selritor.note.activity.lesson.group;

import cn.selritor.note.bean.BaseBean;

import java.util.HashMap;

public class LessonNodeFileQuantityBean extends BaseBean {

    private HashMap<String, Integer> data;

    public HashMap<String, Integer> getData() {
        return data == null ? new HashMap<>() : data;
    }
}
