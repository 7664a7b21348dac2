/*
 * Gson-mapped row of a tracking list for one student, covering identity, school and class, course
 * and hour totals, scores and status labels, with every value except the id kept as a string.
 */
package cn.selritor.note.activity.study.entity;

import com.google.gson.annotations.SerializedName;

public class TrackEntity {

    @SerializedName("userId")
    public String userId;

    /**
     * Filled from the JSON key studentName; the userId annotation only repeats the field name.
     */
    @SerializedName("studentName")
    public String userName;

    public String phone;

    public String className;

    public String schoolName;

    public String schoolRegion;

    public String totalCourseCount;

    public String completedCourseCount;

    public String totalCourseHour;

    public String completedCourseHour;

    public String totalScore;

    public String homeworkScore;

    public String commentCount;

    public String learnDuration;

    public String isLoginStr;

    public String homeworkStatusStr;


}
