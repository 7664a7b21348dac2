/*
 * Holds one day of a lesson week calendar, filled by Gson from the JSON keys in the annotations.
 * It also carries that day's lesson sessions and a UI-only checked flag.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.Utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonWeekDay implements Serializable {
    @SerializedName("shortDayOfWeek")
    private String week;
    @SerializedName("dayOfWeek")
    private String weekday;
    @SerializedName("dayOfMonth")
    private String day;
    @SerializedName("isWeekend")
    private boolean weekend;
    @SerializedName("isDay")
    private boolean isToday;

    @SerializedName("lessonInfoList")
    private List<SessionDetailBean> sections;

    /**
     * Without an annotation, Gson fills this from the key "date". getDateLong parses it, and
     * getDateFormat formats the parsed value.
     */
    private String date;

    /**
     * Set through setChecked and read by the day adapter to style the selected day.
     */
    private boolean checked;

    public String getDateFormat() {
        return Utils.convertTimestamp6Date(getDateLong());
    }

    public long getDateLong() {
        return TimeUtil.getLongTime(date);
    }

    public LessonWeekDay() {
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getDay() {
        return day;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public boolean isToday() {
        return isToday;
    }

    public List<SessionDetailBean> getSections() {
        // Never returns null, but the empty list is new on each call, so items added to it are not
        // kept.
        return sections == null ? new ArrayList<>() : sections;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
