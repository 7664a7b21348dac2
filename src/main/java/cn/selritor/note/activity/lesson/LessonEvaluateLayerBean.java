/*
 * Gson response wrapper holding a list of id and layer entries.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonEvaluateLayerBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Returns a new empty list when the field is absent, never null.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {

        /**
         * id
         */
        private String id;
        /**
         * 层次
         */
        private int layer;

        public String getId() {
            return id;
        }

        public int getLayer() {
            return layer;
        }
    }
}
