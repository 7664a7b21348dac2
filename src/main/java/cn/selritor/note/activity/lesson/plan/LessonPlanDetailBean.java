/*
 * Response body for the plan detail request. Its null-safe getters return fresh empty objects, so
 * chained calls such as getData().getListenPlan() never hit null.
 */
package cn.selritor.note.activity.lesson.plan;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        // When data is null, each call returns a different new DataBean, so anything set through
        // one call is not seen by the next.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private LessonPlan listenPlan;
        private int finishTaskNum;
        private int totalTaskNum;
        private List<LessonPlanTask> listenTaskList;

        public LessonPlan getListenPlan() {
            return listenPlan == null ? new LessonPlan() : listenPlan;
        }

        public List<LessonPlanTask> getListenTaskList() {
            return listenTaskList == null ? new ArrayList<>() : listenTaskList;
        }

        public int getFinishTaskNum() {
            return finishTaskNum;
        }

        public int getTotalTaskNum() {
            return totalTaskNum;
        }
    }
}
