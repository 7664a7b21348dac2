/*
 * Models the online course statistics response as a DataBean of string counts, an int target score
 * and one list of per-group entries. The list accepts teacherGroup or any of three
 * per-research-group keys through Gson alternates, so the same class can read several group
 * breakdowns. A null data block or list is replaced by a new empty one.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OverviewOnline extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        DataBean safeData = data;
        return safeData == null ? new DataBean() : safeData;
    }

    public static class DataBean {
        private String teacherCount;

        public String getTeacherCount() {
            return teacherCount;
        }

        private String groupResearchCount;

        public String getTeacherGroupCount() {
            return groupResearchCount;
        }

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
            // Returned as received, with no "-" fallback and no "%" suffix, unlike the formatted
            // rate in the overview model.
            return avgExcellentRate;
        }

        private int targetScore;

        public int getTargetScore() {
            return targetScore;
        }

        @SerializedName(value = "teacherGroup", alternate = {"onlineCourseCountByGroupResearch", "avgOnlineCourseCountByGroupResearch", "excellentRateByGroupResearch"})
        private List<TeacherGroupBean> list;

        public List<TeacherGroupBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }
}
