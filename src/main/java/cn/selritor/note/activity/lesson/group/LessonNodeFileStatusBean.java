/*
 * Gson wrapper for conversion status polls: each entry carries a file id, a state string read from
 * `status`, and a numeric progress.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonNodeFileStatusBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String id;
        @SerializedName("status")
        private String state;
        private int schedule;

        public String getId() {
            return id;
        }

        public int getSchedule() {
            return schedule;
        }

        public String getState() {
            return state;
        }

        /**
         * True for any non-empty state except "Done", so "Failed" also counts here. This differs
         * from `LessonNodeFileBean.DataBean.showConvert`, which treats "Failed" as finished.
         */
        public boolean convert() {
            return !TextUtils.isEmpty(state) && TextUtils.equals(state, "Done") == false;
        }
    }
}
