/*
 * Models the listening statistics response: an outer object wraps a DataBean whose Gson
 * annotations map listenTrend, listenType and several per-research-group keys onto differently
 * named Java fields. The three rate-like blocks all use ListenRate, which accepts any of several
 * JSON names for its rate through Gson alternates. As a result, one class reads the listen rate,
 * the listened-to rate and the average score alike. As elsewhere in this package, object and list
 * getters return a new empty instance in place of null, and primitive fields keep 0 or false when
 * their key is absent.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OverviewListen extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        DataBean safeData = data;
        return safeData == null ? new DataBean() : safeData;
    }

    public static class DataBean {
        /**
         * Only the annotated key listenTrend fills trends; the Java field name itself is not
         * matched.
         */
        @SerializedName(value = "listenTrend")
        private List<ListenTrend> trends;

        public List<ListenTrend> getTrends() {
            return trends == null ? new ArrayList<>() : trends;
        }

        @SerializedName(value = "listenType")
        private ListenType sectionType;

        public ListenType getSectionType() {
            return sectionType == null ? new ListenType() : sectionType;
        }

        @SerializedName(value = "listenByGroupResearch")
        private ListenDetail teacherGroupListen;

        public ListenDetail getTeacherGroupListen() {
            return teacherGroupListen == null ? new ListenDetail() : teacherGroupListen;
        }

        @SerializedName(value = "avgListenByGroupResearch")
        private ListenAvg teacherAvgListen;

        public ListenAvg getTeacherAvgListen() {
            return teacherAvgListen == null ? new ListenAvg() : teacherAvgListen;
        }

        @SerializedName(value = "listenRateByGroupResearch")
        private ListenRate teacherTotalListenRate;

        public ListenRate getTeacherTotalListenRate() {
            return teacherTotalListenRate == null ? new ListenRate() : teacherTotalListenRate;
        }

        /**
         * Reads avgScoreByGroupResearch into a ListenRate, whose rate then comes from the
         * totalAvgScore alternate.
         */
        @SerializedName(value = "avgScoreByGroupResearch")
        private ListenRate totalAvgListen;

        public ListenRate getTotalAvgListen() {
            return totalAvgListen == null ? new ListenRate() : totalAvgListen;
        }

        @SerializedName(value = "listenToRateByGroupResearch")
        private ListenRate teacherTotalListenedRate;

        public ListenRate getTeacherTotalListenedRate() {
            return teacherTotalListenedRate == null ? new ListenRate() : teacherTotalListenedRate;
        }
    }

    public static class ListenTrend {
        private String text;

        public String getText() {
            return text;
        }

        /**
         * Each trend entry carries its label in text and its points in value, and value is an
         * empty list when absent.
         */
        private List<ScoreBean> value;

        public List<ScoreBean> getValue() {
            return value == null ? new ArrayList<>() : value;
        }
    }

    public static class ListenRate {
        /**
         * Gson accepts mRate or any listed alternate here; if a payload holds more than one of
         * them, the value processed last is kept.
         */
        @SerializedName(value = "mRate", alternate = {"totalListenRate", "totalListenToRate", "totalAvgScore"})
        private float rate;

        public float getRate() {
            return rate;
        }

        @SerializedName("evaluateGradeName")
        private String evaluateLevelScore;

        /**
         * True only when evaluateType is exactly 2; any other value, including a missing one read
         * as 0, gives false.
         */
        public boolean isEvaluateLevel() {
            return evaluateType == 2;
        }

        private int evaluateType;

        public String getEvaluateLevelScore() {
            return evaluateLevelScore;
        }

        private List<TeacherGroupBean> chart;

        public List<TeacherGroupBean> getChart() {
            return chart == null ? new ArrayList<>() : chart;
        }
    }


    public static class ListenType {
        private int total;

        public int getTotal() {
            return total;
        }

        private int activityCount;

        public int getActivityCount() {
            return activityCount;
        }

        private int offlineCount;

        public int getOfflineCount() {
            return offlineCount;
        }

        private int onlineCount;

        public int getOnlineCount() {
            return onlineCount;
        }
    }

    public static class ListenDetail {
        private int total;

        public int getTotal() {
            return total;
        }

        private List<ListenDetailChart> chart;

        public List<ListenDetailChart> getChart() {
            return chart == null ? new ArrayList<>() : chart;
        }
    }

    public static class ListenDetailChart {
        private String text;

        public String getText() {
            return text;
        }

        /**
         * Each chart entry pairs a float with a description string twice, once for listenValue and
         * once for listenToValue, and both floats default to 0.
         */
        private float listenValue;

        public float getListenValue() {
            return listenValue;
        }

        private String listenDescribe;

        public String getListenDescribe() {
            return listenDescribe;
        }

        private float listenToValue;

        public float getListenToValue() {
            return listenToValue;
        }

        private String listenToDescribe;

        public String getListenToDescribe() {
            return listenToDescribe;
        }
    }

    public static class ListenAvg {
        private float avgListenSection;

        public float getAvgListenSection() {
            return avgListenSection;
        }

        private int targetSection;

        public int getTargetSection() {
            return targetSection;
        }

        private List<TeacherGroupBean> chart;

        public List<TeacherGroupBean> getChart() {
            return chart == null ? new ArrayList<>() : chart;
        }

        private boolean isStandard;
    }
}
