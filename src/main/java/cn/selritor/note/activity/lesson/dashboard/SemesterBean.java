/*
 * Holds the semester list parsed from a response, with each semester's display name and dashed
 * start and end dates mapped from differently named JSON keys.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SemesterBean extends BaseBean {
    private List<Semester> data;

    public List<Semester> getData() {
        // A missing list comes back as a new empty list, so callers can loop without a null check.
        // Items added to that returned list are not kept.
        return data == null ? new ArrayList<>() : data;
    }

    public static class Semester implements Serializable {
        private String id;
        /**
         * Gson reads these three fields from the keys semesterStr, startDateDashed and
         * endDateDashed, not from the field names.
         */
        @SerializedName("semesterStr")
        private String name;
        @SerializedName("startDateDashed")
        private String startDate;
        @SerializedName("endDateDashed")
        private String endDate;
        private String semesterDate;
        private String semester;

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }


}
