/*
 * Models the lesson preparation statistics response: a DataBean with six sections covering
 * preparation counts, per-group quantities, a ranking map, availability rates, preparation time
 * and per-indicator rates. Gson annotations map JSON keys onto renamed fields. The preview section
 * accepts ppp or either of two alternate keys, so personal and group preparation responses fill
 * the same field. Every object, list and map getter returns a new empty instance in place of null
 * without storing it, so reads never fail but writes to a substituted default are lost.
 * PrepareIndicator is the only type here with a settable field, its checked flag.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OverviewPrepare extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        DataBean safeData = data;
        return safeData == null ? new DataBean() : safeData;
    }

    public static class DataBean {

        /**
         * If a payload contains more than one of these keys, Gson keeps the value it processes
         * last.
         */
        @SerializedName(value = "ppp", alternate = {"preparationPreparingPreview", "groupPreparationPreview"})
        private PreparePreview preparationPreparingPreview;

        public PreparePreview getPreparationPreparingPreview() {
            return preparationPreparingPreview == null ? new PreparePreview() : preparationPreparingPreview;
        }

        private QuantityPreview researchQuantityPreview;

        public QuantityPreview getResearchQuantityPreview() {
            return researchQuantityPreview == null ? new QuantityPreview() : researchQuantityPreview;
        }

        /**
         * The JSON object under rankedTeachersByRankMap must itself hold a rankedTeachersByRankMap
         * key, since RankPreview gives its map field the same name.
         */
        private RankPreview rankedTeachersByRankMap;

        public RankPreview getRankedTeachersByRankMap() {
            return rankedTeachersByRankMap == null ? new RankPreview() : rankedTeachersByRankMap;
        }

        private TeachingSamePreview personalAvailability;

        public TeachingSamePreview getPersonalAvailability() {
            return personalAvailability == null ? new TeachingSamePreview() : personalAvailability;
        }

        private HourDiffPreview preparingClassTime;

        public HourDiffPreview getPreparingClassTime() {
            return preparingClassTime == null ? new HourDiffPreview() : preparingClassTime;
        }

        private IndicatorPreview groupPreparationMetricDetail;

        public IndicatorPreview getGroupPreparationMetricDetail() {
            return groupPreparationMetricDetail == null ? new IndicatorPreview() : groupPreparationMetricDetail;
        }
    }

    public static class PreparePreview {
        private String preparationCount;

        public String getPreparationCount() {
            return preparationCount;
        }

        private String preparationAverageCount;

        public String getPreparationAverageCount() {
            return preparationAverageCount;
        }

        private List<ScoreBean> preparationCountArray;

        public List<ScoreBean> getPreparationCountArray() {
            return preparationCountArray == null ? new ArrayList<>() : preparationCountArray;
        }
    }

    public static class QuantityPreview {
        private List<TeacherGroupBean> researchPreparationCountArray;

        public List<TeacherGroupBean> getResearchPreparationCountArray() {
            return researchPreparationCountArray == null ? new ArrayList<>() : researchPreparationCountArray;
        }

        private List<TeacherGroupBean> researchPreparationAverageCountArray;

        public List<TeacherGroupBean> getResearchPreparationAverageCountArray() {
            return researchPreparationAverageCountArray == null ? new ArrayList<>() : researchPreparationAverageCountArray;
        }
    }

    public static class RankPreview {
        /**
         * A LinkedHashMap keeps rank keys in the order they are inserted while parsing, so
         * iterating it follows the payload's ordering.
         */
        private LinkedHashMap<String,List<TeacherInfo>> rankedTeachersByRankMap;

        public LinkedHashMap<String, List<TeacherInfo>> getRankedTeachersByRankMap() {
            return rankedTeachersByRankMap == null ? new LinkedHashMap<>() : rankedTeachersByRankMap;
        }
    }

    public static class TeachingSamePreview {
        /**
         * Filled from personalAvailabilityRate; like groupRate it is a primitive float, so a
         * missing key reads as 0.
         */
        @SerializedName("personalAvailabilityRate")
        private float personalRate;

        public float getPersonalRate() {
            return personalRate;
        }

        @SerializedName(value = "groupAvailabilityRate")
        private float groupRate;

        public float getGroupRate() {
            return groupRate;
        }

        @SerializedName("personalResearchAvailabilityRate")
        private List<TeacherGroupBean> personalRank;

        public List<TeacherGroupBean> getPersonalRank() {
            return personalRank == null ? new ArrayList<>() : personalRank;
        }

        @SerializedName("groupResearchAvailabilityRate")
        private List<TeacherGroupBean> groupRank;

        public List<TeacherGroupBean> getGroupRank() {
            return groupRank == null ? new ArrayList<>() : groupRank;
        }
    }

    public static class HourDiffPreview {
        @SerializedName("preparingClassTimeArray")
        private List<TeacherGroupBean> list;

        public List<TeacherGroupBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class IndicatorPreview {
        @SerializedName("groupPreparationStandardRate")
        private List<PrepareIndicator> list;

        public List<PrepareIndicator> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class PrepareIndicator {
        private String title;

        public String getTitle() {
            return title;
        }

        private float rate;

        public float getRate() {
            return rate;
        }

        /**
         * Concatenates the float directly, so 12.5 gives "12.5%" and a whole 80 gives "80.0%",
         * with no rounding and no "-" fallback.
         */
        public String getStringRate() {
            return rate + "%";
        }

        private int category;

        public int getCategory() {
            return category;
        }

        /**
         * Mutable state changed through setChecked; it persists on entries from a stored list, but
         * getList on a null list hands out a throwaway empty one.
         */
        private boolean checked;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        private List<TeacherGroupBean> increase;

        public List<TeacherGroupBean> getIncrease() {
            return increase == null ? new ArrayList<>() : increase;
        }
    }
}
