/*
 * Gson-mapped summary of one learner's path, with getters that turn raw server strings into
 * display values. Empty score and progress strings are shown as "-", gradeScoreStr selects an icon
 * resource, and progress strings of the form "done/total" are turned into whole percentages.
 */
package cn.selritor.note.activity.study.entity;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.NumberUtil;

import com.google.gson.annotations.SerializedName;

public class PathOverviewEntity {

    @SerializedName("userInfoObj")
    public TeacherInfo user;

    public String totalCourseCount;

    public String completedCourseCount;

    public String totalCourseHour;

    public String completedCourseHour;

    public String totalScore;

    private String homeworkScore;

    public String commentCount;

    public String learnDuration;

    public String homeworkStatusStr;

    public String gradeScoreStr;

    private String studyProgress;

    private String assignmentProgress;

    public String getHomeworkScore() {
        return TextUtils.isEmpty(homeworkScore) ? "-" : homeworkScore;
    }

    /**
     * An exact match on either grade string picks its icon; any other value, including null, falls
     * back to a plain white rounded background drawable.
     */
    public int getScoreIcon() {
        return TextUtils.equals(gradeScoreStr, "优秀") ? R.mipmap.icon_study_online_good :
                TextUtils.equals(gradeScoreStr, "合格") ? R.mipmap.icon_study_online_ok :
                        R.drawable.shape_bg_round_white_5;
    }

    public String getStudyProgress() {
        return TextUtils.isEmpty(studyProgress) ? "-" : studyProgress;
    }

    public String getAssignmentProgress() {
        return TextUtils.isEmpty(assignmentProgress) ? "-" : assignmentProgress;
    }

    /**
     * Parses studyProgress as "done/total" and uses whatever NumberUtil.parseInt returns for each
     * side, e.g. "3/8" gives 3 * 100f / 8 = 37.5, truncated to 37. A null field, a missing slash
     * or any thrown exception yields 0.
     */
    public int getProgressInt() {
        try {
            String[] array = studyProgress.split("/");
            return (int) (NumberUtil.parseInt(array[0]) * 100f / NumberUtil.parseInt(array[1]));
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * Same parsing as getProgressInt, applied to assignmentProgress instead.
     */
    public int getProgressInt2() {
        try {
            String[] array = assignmentProgress.split("/");
            return (int) (NumberUtil.parseInt(array[0]) * 100f / NumberUtil.parseInt(array[1]));
        } catch (Exception ignore) {
        }
        return 0;
    }
}
