/*
 * Models the listening plan response: a DataBean of counts and a finish rate, all kept as raw
 * strings, plus the plan rows. getData and getList both return fresh empty objects in place of
 * null, so a missing table reads as zero rows.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.activity.lesson.plan.LessonPlan;
import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class OverviewPlan extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        DataBean safeData = data;
        return safeData == null ? new DataBean() : safeData;
    }

    public static class DataBean {
        private List<LessonPlan> tableList;

        private String planCount;

        public String getPlanCount() {
            return planCount;
        }

        private String userCount;

        public String getUserCount() {
            return userCount;
        }

        private String listenNum;

        public String getListenNum() {
            return listenNum;
        }

        private String finishListenNum;

        public String getFinishListenNum() {
            return finishListenNum;
        }

        private String finishRate;

        public String getFinishRate() {
            return finishRate;
        }

        /**
         * Exposes tableList; the empty list returned for null is not stored back.
         */
        public List<LessonPlan> getList() {
            return tableList == null ? new ArrayList<>() : tableList;
        }
    }
}
