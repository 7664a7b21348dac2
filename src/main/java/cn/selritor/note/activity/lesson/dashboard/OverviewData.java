/*
 * Models the dashboard overview response: an outer object holds a DataBean, which holds one
 * summary block per section plus a list of counts. Every object and list getter on the way down
 * returns a freshly built empty instance in place of null. A caller can therefore chain calls such
 * as getData().getListenPlan().getOngoingPlanCount() without null checks, and gets null or "-" at
 * the leaf instead of a NullPointerException. These substitutes are never stored, so each call on
 * a null field yields a new object and anything written to it is lost. Rate getters that format
 * text turn an empty value into "-" and otherwise append "%".
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverviewData extends BaseBean {
    /**
     * Stays null when the payload carries no data block; getData covers that case.
     */
    private DataBean data;

    public DataBean getData() {
        // Read once into a local so the null check and the returned value see the same reference.
        DataBean safeData = data;
        return safeData == null ? new DataBean() : safeData;
    }

    /**
     * Implements Serializable, as do all nested types here, so the whole block can pass through
     * Java serialization; each section getter below follows the same null-to-empty pattern.
     */
    public static class DataBean implements Serializable {
        private List<OverviewDataCount> overviewDataCountArray;

        public List<OverviewDataCount> getOverviewDataCountArray() {
            // An ArrayList built on the spot; adding to it does not change overviewDataCountArray.
            return overviewDataCountArray == null ? new ArrayList<>() : overviewDataCountArray;
        }

        private OverviewPersonalPrepare preparationPreparingPreview;

        public OverviewPersonalPrepare getPreparationPreparingPreview() {
            return preparationPreparingPreview == null ? new OverviewPersonalPrepare() : preparationPreparingPreview;
        }

        private OverviewPersonalPrepareTeachingSameRate personalAvailability;

        public OverviewPersonalPrepareTeachingSameRate getPersonalAvailability() {
            return personalAvailability == null ? new OverviewPersonalPrepareTeachingSameRate() : personalAvailability;
        }

        private OverviewGroupPrepare groupPreparationPreview;

        public OverviewGroupPrepare getGroupPreparationPreview() {
            return groupPreparationPreview == null ? new OverviewGroupPrepare() : groupPreparationPreview;
        }

        private OverviewOnlineData onlineCoursePreview;

        public OverviewOnlineData getOnlineCoursePreview() {
            return onlineCoursePreview == null ? new OverviewOnlineData() : onlineCoursePreview;
        }

        private OverviewListenData listenCoursePreview;

        public OverviewListenData getListenCoursePreview() {
            return listenCoursePreview == null ? new OverviewListenData() : listenCoursePreview;
        }

        private OverviewPlanData listenPlan;

        public OverviewPlanData getListenPlan() {
            return listenPlan == null ? new OverviewPlanData() : listenPlan;
        }
    }

    public static class OverviewDataCount implements Serializable {
        private int index;
        private String value;
        private String text;

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }
    }

    public static class OverviewPersonalPrepare implements Serializable {
        private String preparationCount;
        private String preparationAverageCount;

        public String getPreparationCount() {
            return preparationCount;
        }

        public String getPreparationAverageCount() {
            return preparationAverageCount;
        }
    }

    public static class OverviewPersonalPrepareTeachingSameRate implements Serializable {
        /**
         * A primitive float, so a missing value reads as 0 rather than null.
         */
        private float personalAvailabilityRate;

        public float getPersonalAvailabilityRate() {
            return personalAvailabilityRate;
        }
    }

    public static class OverviewGroupPrepare implements Serializable {
        private String preparationCount;
        private String preparationAverageCount;

        public String getPreparationCount() {
            return preparationCount;
        }

        public String getPreparationAverageCount() {
            return preparationAverageCount;
        }
    }

    public static class OverviewOnlineData implements Serializable {
        private String onlineCourseCount;

        public String getOnlineCourseCount() {
            return onlineCourseCount;
        }

        private String avgOnlineCourseCount;

        public String getAvgOnlineCourseCount() {
            return avgOnlineCourseCount;
        }

        private String avgExcellentRate;

        public String getAvgExcellentRate() {
            // TextUtils.isEmpty is true for both null and "", which show as "-"; otherwise "85.5"
            // becomes "85.5%", and a blank " " is not empty, so it becomes " %".
            return TextUtils.isEmpty(avgExcellentRate) ? "-" : avgExcellentRate + "%";
        }
    }

    public static class OverviewListenData implements Serializable {
        private String totalListenRate;

        public String getTotalListenRate() {
            // Same rule as the excellent rate: null or "" gives "-", and "60" gives "60%".
            return TextUtils.isEmpty(totalListenRate) ? "-" : totalListenRate + "%";
        }

        private String totalListenToRate;

        public String getTotalListenToRate() {
            return TextUtils.isEmpty(totalListenToRate) ? "-" : totalListenToRate + "%";
        }
    }

    public static class OverviewPlanData implements Serializable {
        private String ongoingPlanCount;

        /**
         * Plan counts are returned raw, so they can still be null even though the rate getters
         * never are.
         */
        public String getOngoingPlanCount() {
            return ongoingPlanCount;
        }

        private String ongoingFinishRate;

        public String getOngoingFinishRate() {
            // Ongoing and ended finish rates format alike: null or "" gives "-", and "100" gives
            // "100%".
            return TextUtils.isEmpty(ongoingFinishRate) ? "-" : ongoingFinishRate + "%";
        }

        private String endedPlanCount;

        public String getEndedPlanCount() {
            return endedPlanCount;
        }

        private String endedFinishRate;

        public String getEndedFinishRate() {
            return TextUtils.isEmpty(endedFinishRate) ? "-" : endedFinishRate + "%";
        }
    }
}
