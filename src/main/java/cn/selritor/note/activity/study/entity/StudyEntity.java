/*
 * Gson-mapped course or study item shared by several list and detail responses; alternate names
 * let title, date and hour be filled from whichever JSON key a response uses. Besides server data
 * it holds a checked flag, and its getters derive a grade icon plus done/total progress for class
 * hours and homework.
 */
package cn.selritor.note.activity.study.entity;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyEntity {

    public String id;

    public int type;

    /**
     * Gson reads mTitle, name or courseName into this field; if a response holds more than one of
     * them, the last one read wins.
     */
    @SerializedName(value = "mTitle", alternate = {"name", "courseName"})
    public String title;

    @SerializedName("coverFileUrl")
    public String avatar;

    @SerializedName("courseTypeName")
    public String category;

    @SerializedName(value = "mDate", alternate = {"projectDateStr", "formatCreateTime"})
    public String date;
    /**
     * 课时
     */
    @SerializedName(value = "mHour", alternate = {"classHourCount", "classHour"})
    public int hour;

    /**
     * 作业数
     */
    @SerializedName("homeworkCount")
    public int homework;

    public int duration;

    /**
     * No renamed key; it stays false unless the JSON holds a checked key or code sets it.
     */
    public boolean checked;

    public float score;

    public int isSetHomework;

    @SerializedName("description")
    public String describe;

    public String projectId;
    public String courseId;
    @SerializedName("annexFileObjList")
    public List<LessonFile> attachments;

    /**
     * 课程状态
     */
    @SerializedName("state")
    public int status;

    public String homeworkRequire;
    public String homeworkContent;
    public int homeworkStatus;
    public String gradeScoreName;


    /**
     * 是否发布了作业
     */
    public boolean isShowTrainingHomework;
    @SerializedName("lecturerName")
    public String teacher;
    @SerializedName("stageName")
    public String segment;
    @SerializedName("subjectName")
    public String subject;


    @SerializedName("classHourDoneCount")
    public int hourProgress;

    public int watchedDuration;

    @SerializedName("homeworkDoneCount")
    public int homeworkProgress;

    @SerializedName("schoolName")
    public String school;
    @SerializedName("className")
    public String clazz;
    public String userName;
    public String userAvatar;
    public boolean isAdmin;
    public boolean isCounselor;
    @SerializedName("classId")
    public String clazzId;

    /**
     * Same mapping as PathOverviewEntity.getScoreIcon, but keyed on gradeScoreName.
     */
    public int getScoreIcon() {
        return TextUtils.equals(gradeScoreName, "优秀") ? R.mipmap.icon_study_online_good :
                TextUtils.equals(gradeScoreName, "合格") ? R.mipmap.icon_study_online_ok :
                        R.drawable.shape_bg_round_white_5;
    }

    /**
     * Integer percentage of class hours done, e.g. 3 of 8 gives 300 / 8 = 37; Math.max stops a
     * zero hour count from dividing by zero, so 2 done with hour 0 gives 200.
     */
    public int getProgressHour() {
        return hourProgress * 100 / Math.max(1, hour);
    }

    /**
     * Raw counts for display, e.g. "3/8"; unlike the percentage, a zero hour count is shown as 0.
     */
    public String getProgressHourFormat() {
        return hourProgress + "/" + hour;
    }

    /**
     * Same integer percentage for homework, e.g. 1 of 3 gives 33, with the same guard against a
     * zero count.
     */
    public int getProgressHomework() {
        return homeworkProgress * 100 / Math.max(1, homework);
    }

    public String getProgressHomeworkFormat() {
        return homeworkProgress + "/" + homework;
    }
}
