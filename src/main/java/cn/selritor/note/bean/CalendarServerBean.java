/*
 * Holds a response whose data maps a string key to a Bean with task counts and two schedule lists
 * of ScheduleListBean entries. Getters replace null lists with new empty lists and most null
 * strings with "", so callers can iterate and display without null checks. getType and getDetails
 * return the raw value, which may be null.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarServerBean extends BaseBean implements Serializable {

    /**
     * Null when the response has no data, and getData returns it as is, so callers must check for
     * null before looking up a key.
     */
    private Map<String, Bean> data;

    public Map<String, Bean> getData() {
        return data;
    }

    public static class Bean {
        private int taskCount;
        private List<ScheduleListBean> scheduleList;
        /**
         * Filled from the JSON key scheduleStateArry. Renaming the Java field keeps this mapping,
         * but editing the annotation string breaks it.
         */
        @SerializedName("scheduleStateArry")
        private List<ScheduleListBean> newScheduleList;
        private int taskTotalCount;

        public int getTaskCount() {
            return taskCount;
        }

        public int getTaskTotalCount() {
            return taskTotalCount;
        }

        public List<ScheduleListBean> getScheduleList() {
            // A null list yields a new ArrayList on each call that is never stored in the field,
            // so items added to the returned list are lost.
            return scheduleList == null ? new ArrayList<>() : scheduleList;
        }

        public List<ScheduleListBean> getNewScheduleList() {
            return newScheduleList == null ? new ArrayList<>() : newScheduleList;
        }
    }

    public static class ScheduleListBean implements Serializable {

        private int isAllDay;
        private int urgentLevel;
        private String startTime;
        private String endTime;
        private String position;
        private String title;
        private int id;
        @SerializedName("problem_type")
        private String type;
        private String time;
        private String details;
        @SerializedName("problem_content")
        private String content;

        public int getIsAllDay() {
            return isAllDay;
        }

        public int getUrgentLevel() {
            return urgentLevel;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getPosition() {
            return position == null ? "" : position;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getDetails() {
            return details;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so a missing or empty problem_content falls
         * back to the title. With content "" and title "Meeting" this returns "Meeting"; with both
         * null it returns "" through getTitle.
         */
        public String getContent() {
            return TextUtils.isEmpty(content) ? getTitle() : content;
        }
    }
}
