/*
 * Holds the parsed lesson data panel response, with Gson field annotations mapping JSON keys to
 * fields. The top-level data wraps one Bean with five sections: an overview, per-person scores, a
 * segment count map, per-evaluator score differences and weak items. Getters for objects, lists
 * and maps return a fresh empty instance when the field is null, so callers can chain calls
 * without null checks. Those fallbacks are not stored back, so changes made to them are lost. The
 * scalar getters can still return null.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.activity.lesson.group.LessonTeacher;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LessonDataPanelBean extends BaseBean {

    private Bean data;

    public Bean getData() {

        // A missing data field yields a new Bean on every call, not a cached one, so two calls
        // return different instances.
        return data == null ? new Bean() : data;
    }

    public static class Bean {

        // 成绩概览
        private Overview scoreOverview;

        // 成绩分布
        private List<ScoreDistribution> scoreDistribution;

        // 得分分段
        private LinkedHashMap<String, Integer> segmentDistribution;

        public Overview getScoreOverview() {
            return scoreOverview == null ? new Overview() : scoreOverview;
        }

        public List<ScoreDistribution> getScoreDistribution() {

            return scoreDistribution == null ? new ArrayList<>() : scoreDistribution;
        }

        /**
         * LinkedHashMap keeps the JSON key order, and the fragment uses that order for pie slices
         * and legend rows.
         */
        public LinkedHashMap<String, Integer> getSegmentDistribution() {

            return segmentDistribution == null ? new LinkedHashMap<>() : segmentDistribution;
        }

        // 测评人得分差距
        private List<AverageScoreDifference> averageScoreDifference;

        // 老师薄弱项
        private List<WeakItem> weakItems;

        public List<AverageScoreDifference> getAverageScoreDifference() {
            return averageScoreDifference == null ? new ArrayList<>() : averageScoreDifference;
        }

        public List<WeakItem> getWeakItems() {
            return weakItems == null ? new ArrayList<>() : weakItems;
        }
    }

    // 成绩概览
    public static class Overview {

        // 听课人数
        private String listenCount;
        // 最高分
        @SerializedName(value = "mMaxScore", alternate = {"maxScore", "maxGradeName"})
        private String maxScore;
        // 最低分
        @SerializedName(value = "mMinScore", alternate = {"minScore", "minGradeName"})
        private String minScore;
        // 平均分
        @SerializedName(value = "mAverageScore", alternate = {"averageScore", "averageGradeName"})
        private String averageScore;

        /**
         * May be null, and the fragment both shows it as text and parses it as the divisor for
         * segment percentages.
         */
        public String getListenCount() {

            return listenCount;
        }

        /**
         * The annotation accepts mMaxScore, maxScore or maxGradeName, so this one field holds
         * either a numeric score or a grade name, depending on the key the response sends.
         */
        public String getMaxScore() {

            return maxScore;
        }

        public String getMinScore() {

            return minScore;
        }

        public String getAverageScore() {
            return averageScore;
        }
    }

    // 成绩分布
    public static class ScoreDistribution {

        private String id;

        private String avatar;

        private String name;

        // 得分或得分率
        private float score;

        public String getName() {
            return name;
        }

        /**
         * Primitive float, so a missing JSON value reads as 0.0 rather than null.
         */
        public float getScore() {
            return score;
        }
    }

    // 测评人得分差距
    public static class AverageScoreDifference {

        private String name;

        private String avatar;

        private String score;

        private String difference;

        /**
         * Filled from the JSON key gradeName, not from a key matching the field name.
         */
        @SerializedName(value = "gradeName")
        private String evaluateLevelScore;
        private int evaluateType;

        private String schoolName;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }

        public String getDifference() {
            return difference;
        }

        // 评级模式
        public boolean isEvaluateLevel() {
            // Only the value 2 counts; an absent field defaults to 0 and reports false.
            return evaluateType == 2;
        }

        public String getEvaluateLevelScore() {
            return evaluateLevelScore;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }

    // 老师薄弱项
    public static class WeakItem {

        /**
         * Read from evaluateInfoContent; users below come from evaluateUserList.
         */
        @SerializedName(value = "evaluateInfoContent")
        private String title;

        @SerializedName(value = "evaluateUserList")
        private List<LessonTeacher> users;

        public String getTitle() {
            return title;
        }

        public List<LessonTeacher> getUsers() {
            // A null user list becomes an empty one, so the adapter can iterate it safely.
            return users == null ? new ArrayList<>() : users;
        }
    }
}
