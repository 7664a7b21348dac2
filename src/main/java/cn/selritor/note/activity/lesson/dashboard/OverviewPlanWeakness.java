/*
 * Models a response whose data is a top-level list of DataBean entries, each with an id, name,
 * proportion, count and a chart of nested entries that in turn list their evaluated users. Null
 * lists are replaced by new empty ones at every level, so an absent data array reads as an empty
 * list.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverviewPlanWeakness extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        private String name;

        public String getName() {
            return name;
        }

        /**
         * Filled from the JSON key proportionValue, while the nested entries read a plain
         * proportion key.
         */
        @SerializedName("proportionValue")
        private String proportion;

        public String getProportion() {
            return proportion;
        }

        private String count;

        public String getCount() {
            return count;
        }

        private List<WeaknessBean> chart;

        public List<WeaknessBean> getChart() {
            return chart == null ? new ArrayList<>() : chart;
        }
    }

    public static class WeaknessBean implements Serializable {
        /**
         * Only the JSON key text fills title.
         */
        @SerializedName("text")
        private String title;
        private String proportion;
        private float rate;
        private List<TeacherInfo> evaluateUserList;

        public String getTitle() {
            return title;
        }

        public String getProportion() {
            return proportion;
        }

        public float getRate() {
            return rate;
        }

        public List<TeacherInfo> getEvaluateUserList() {
            return evaluateUserList == null ? new ArrayList<>() : evaluateUserList;
        }
    }
}
