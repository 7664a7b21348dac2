/*
 * Holds a Gson-parsed list of lesson date entries, each with subject, class, school, date, weekday
 * and section text plus a local checked flag. getData never returns null, so callers can iterate
 * it without a check.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonDateBean extends BaseBean {

    private List<Bean> data;

    public List<Bean> getData() {
        return data == null ? new ArrayList<Bean>() : data;
    }

    public static class Bean {

        private String id;
        private int status;
        private String schoolName;
        private String subjectName;
        private String className;
        /**
         * The date field is filled from whichever of the JSON keys "mDate", "date" or
         * "dateFormatZh" appears in the payload.
         */
        @SerializedName(value = "mDate", alternate = {"date", "dateFormatZh"})
        private String date;
        @SerializedName(value = "shortDayOfWeek")
        private String week;
        private String section;
        private boolean checked;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            // Joins subject, date, weekday, class and section with single spaces; a null field
            // prints as "null", and the section already carries its wrapper, e.g. "Math 2023-09-01
            // Fri 3A 第2节".
            return getSubjectName() + " " + getDate() + " " + getWeek() + " " + getClassName() + " " + getSection();
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getClassName() {
            return className;
        }

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getSection() {
            // Wraps the raw section value, so "3" becomes "第3节" and a null section becomes
            // "第null节".
            return "第" + section + "节";
        }

        /**
         * The checked flag is only changed through this setter, so selection state lives in the
         * bean that the list holds.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
