/*
 * Holds one teacher's task group within a plan as parsed by Gson: identity, avatar and name,
 * comma-separated grade and subject strings, finished and total task counts, and the listen tasks
 * shown as child rows. Getters turn null strings and lists into empty values.
 */
package cn.selritor.note.activity.lesson.pm;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.plan.LessonPlanTask;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonTask implements Serializable {

    private String id, planId, avatar, name, grade, subject;
    private int planType;
    /**
     * Gson fills count from finishTaskNum and totalCount from totalTaskNum.
     */
    @SerializedName("finishTaskNum")
    private int count;
    @SerializedName("totalTaskNum")
    private int totalCount;
    private List<LessonPlanTask> listenTaskList;
    private List<TeacherInfo.GradeSubject> gradeSubjectObj;

    public String getId() {
        return id;
    }

    public String getPlanId() {
        return planId;
    }

    public int getPlanType() {
        return planType;
    }

    public LessonTask setCount(int count) {
        this.count = count;
        return this;
    }

    public int getCount() {
        return count;
    }

    public LessonTask setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins the first grade with the first subject: grade "A,B" and subject "C" give "A · C", and
     * with neither set the result is " · ".
     */
    public String getGradeSubject1() {
        return getGrade() + " · " + getSubject();
    }

    public String getGrade() {
        // Returns only the first comma-separated entry; isMultiGrade reports whether more entries
        // exist.
        return TextUtils.isEmpty(grade) ? "" : grade.contains(",") ? grade.split(",")[0] : grade;
    }

    public List<TeacherInfo.GradeSubject> getGradeSubject() {
        return gradeSubjectObj == null ? new ArrayList<>() : gradeSubjectObj;
    }

    public boolean isMultiGrade() {
        return !TextUtils.isEmpty(grade) && grade.contains(",");
    }

    public String getSubject() {
        return TextUtils.isEmpty(subject) ? "" : subject.contains(",") ? subject.split(",")[0] : subject;
    }

    public boolean isMultiSubject() {
        return !TextUtils.isEmpty(subject) && subject.contains(",");
    }

    public List<LessonPlanTask> getListenTaskList() {
        // A null list yields a fresh empty list on each call, so items added to that result are
        // not kept.
        return listenTaskList == null ? new ArrayList<>() : listenTaskList;
    }

}
