/*
 * Parses a lesson detail response whose data holds a map of personal file counts keyed by string.
 * Both getters return fresh empty objects instead of null.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import java.util.HashMap;

public class LessonDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private HashMap<String, Integer> personalFileQuantity;

        public HashMap<String, Integer> getPersonalFileQuantity() {
            // A new empty map is returned on each call when the field is absent, so entries put
            // into it are not kept.
            return personalFileQuantity == null ? new HashMap<String, Integer>() : personalFileQuantity;
        }
    }

}
