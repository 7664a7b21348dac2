/*
 * Wraps the server's month calendar response: current day and month, the month shown, and its list
 * of days. Each getter falls back to an empty object or list instead of null.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.Utils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonWeekDayBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        // A new empty DataBean is returned when the response had none, so callers need no null
        // check.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private String nowDay;
        private String nowYearMonth;
        private String yearMonth;

        @SerializedName("tableList")
        private List<LessonWeekDay> data;

        public String getNowDay() {
            return nowDay;
        }

        public String getNowYearMonth() {
            return nowYearMonth;
        }

        public String getYearMonth() {
            return yearMonth;
        }

        public String getYearMonthFormat() {
            // yearMonth is parsed with getLongTime2, not the getLongTime that LessonWeekDay uses,
            // then formatted with the same formatter.
            return Utils.convertTimestamp6Date(TimeUtil.getLongTime2(yearMonth));
        }

        public List<LessonWeekDay> getData() {
            return data == null ? new ArrayList<>() : data;
        }
    }
}
