/*
 * Stage-count response: data maps keys to stages with an id, a name and a total section count, and
 * LessonOfflineActivity builds its stage tabs from it. The LinkedHashMap keeps the JSON order,
 * which becomes the tab order, and getData returns an empty map when the field is null.
 */
package cn.selritor.note.activity.lesson.offline;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.util.NumberUtil;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

/**
 * 快速选择学段
 */
public class SessionStageBean extends BaseBean {
    private LinkedHashMap<String, DataBean> data;

    public LinkedHashMap<String, DataBean> getData() {
        return data == null ? new LinkedHashMap<>() : data;
    }

    public static class DataBean {
        /**
         * 幼儿院，小学，初中，高中传0，1，2，3
         */
        @SerializedName("stageId")
        public String id;

        @SerializedName("stageName")
        public String name;
        @SerializedName("totalSectionCount")
        public String count;

        /**
         * Parses the string count with NumberUtil.parseInt; the activity sums these values for the
         * aggregate tab.
         */
        public int getCount() {
            return NumberUtil.parseInt(count);
        }
    }
}
