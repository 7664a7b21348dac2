/*
 * Wraps one day's lesson summary: a date object under "dateObj" and that day's sections under
 * "tableList". Every getter substitutes a fresh empty object or list for a missing value, so
 * callers never see null.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonDaySummary extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("dateObj")
        private LessonWeekDay date;
        @SerializedName("tableList")
        private List<SessionDetailBean> sections;

        public LessonWeekDay getDate() {
            // A fresh LessonWeekDay is built on each call when the date is absent, so changes to
            // it are not kept.
            return date == null ? new LessonWeekDay() : date;
        }

        /**
         * Returns a new empty list each time when the JSON lacks "tableList"; items added to that
         * list are lost.
         */
        public List<SessionDetailBean> getSections() {
            return sections == null ? new ArrayList<>() : sections;
        }
    }

}
