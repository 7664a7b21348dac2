/*
 * Holds one teacher record decoded by Gson from several different server responses, so many fields
 * accept a list of alternate JSON keys for the same value. Getters smooth over missing data: list
 * and object getters hand back fresh empty instances instead of null, and evaluation levels fall
 * back to "--". Comma-separated grade and subject strings are reduced to their first entry, while
 * separate flags report whether more than one was sent. The checked, enabled and taskCount fields
 * can also be changed after decoding through setters.
 */
package cn.selritor.note.activity.lesson.teacher;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.bean.SchoolEvaluateBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherInfo implements Serializable {

    /**
     * Gson reads this field from any one of the listed keys; when a single JSON object carries
     * more than one of them, the value read last is kept.
     */
    @SerializedName(value = "mId", alternate = {"id", "exchangeUserId"})
    private String id;
    @SerializedName(value = "mAvatar", alternate = {"avatar", "exchangeUserAvatar"})
    private String avatar;
    @SerializedName(value = "mName", alternate = {"name", "userName", "exchangeUserName"})
    private String name;
    /**
     * Count-like values from many endpoints all land in this single int, so its meaning depends on
     * which response produced the record.
     */
    @SerializedName(value = "mCount", alternate = {"count", "exchangeCount", "uploadCount", "listenCountByUser", "listenToCountByUser",
            "activityListenCountByUser", "offlineListenRecordListByUserMap", "onlineListenRecordListByUserMap", "personalAvailabilityCount", "groupAvailabilityCount"})
    private int count;
    @SerializedName(value = "mOtherCount", alternate = {"noPersonalAvailabilityCount", "noGroupAvailabilityCount"})
    private int otherCount;
    @SerializedName("avgScoreByUser")
    private String score;
    @SerializedName("avgScoreByGroupResearch")
    private String avgScore; // 教研组课堂平均分
    @SerializedName("evaluateGradeNameByGroupResearch")
    private String avgEvaluateLevel; // 教研组课堂评级
    @SerializedName("provinceName")
    private String province;
    @SerializedName("cityName")
    private String city;
    @SerializedName("areaName")
    private String area;
    @SerializedName("schoolName")
    private String school;
    /**
     * Fields without an annotation are matched by their own names.
     */
    private String recordId;
    private List<BaseIdNameBean.IdNameBean> gradeObj;
    private List<BaseIdNameBean.IdNameBean> subjectObj;
    private List<GradeSubject> gradeSubjectObj;
    private String userLevel;
    @SerializedName(value = "mPhone", alternate = {"account", "mobile", "phone"})
    private String phone;
    private String gender;
    @SerializedName("evaluateGradeName")
    private String evaluateLevel;

    private String schoolId;
    private String grade;
    private String subject;
    @SerializedName(value = "mAverageCount", alternate = {"averageCount", "avgUploadCount", "avgListenCountByResearchGroup", "avgListenToCountByResearchGroup"})
    private String averageCount;
    private int evaluateType;

    @SerializedName(value = "mClazzHour", alternate = {"classHourCount", "classHoursCount"})
    private int clazzHour; // 上课节数
    @SerializedName(value = "mPrepareHour", alternate = {"preparationTimeCount", "lessonPreparationTimeCount"})
    private int prepareHour; // 备课节数

    private int status;
    private boolean judges;
    @SerializedName("listenSectionIndex")
    private int totalCount;
    private int taskCount;

    private boolean checked;
    private boolean enabled;

    private SchoolEvaluateBean.SchoolBean schoolInfo; // 学校评级信息


    public TeacherInfo(String id, String name, String avatar, boolean checked) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.checked = checked;
    }

    public TeacherInfo(String id, String name, String avatar, int count, boolean checked) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.count = count;
        this.checked = checked;
    }

    /**
     * Unlike the first two constructors, this one takes avatar before name; swapping them still
     * compiles because both are strings.
     */
    public TeacherInfo(String id, String avatar, String name, String grade, String subject, int taskCount) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.grade = grade;
        this.subject = subject;
        this.taskCount = taskCount;
    }

    public TeacherInfo(String name, String avatar, int count) {
        this.name = name;
        this.avatar = avatar;
        this.count = count;
    }

    public TeacherInfo(String avatar, String name) {
        this.avatar = avatar;
        this.name = name;
    }

    public TeacherInfo() {

    }

    public String getId() {
        return StringUtil.replaceBlank(id);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public boolean isJudges() {
        return judges;
    }

    public SchoolEvaluateBean.SchoolBean getSchoolInfo() {
        // A missing schoolInfo yields a new empty bean on each call, so changes made to the
        // returned object are not kept.
        return schoolInfo == null ? new SchoolEvaluateBean.SchoolBean() : schoolInfo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolAddress() {
        return StringUtil.replaceBlank(province) + StringUtil.replaceBlank(city) + StringUtil.replaceBlank(area);
    }

    public String getGrade() {
        if (TextUtils.isEmpty(grade)) return "";
        // Only the first comma-separated grade is returned: "G1,G2" gives "G1", and ",G2" gives an
        // empty string because split keeps the leading empty part.
        return grade.contains(",") ? grade.split(",")[0] : grade;
    }

    public boolean isMultiGrade() {
        // True as soon as a comma appears, even a trailing one: "G1," counts as multi-grade though
        // split drops the empty tail and getGrade yields just "G1".
        return !TextUtils.isEmpty(grade) && grade.contains(",");
    }

    public List<BaseIdNameBean.IdNameBean> getGradeObj() {
        // Returns a new list when the field is null, so adding to the result stores nothing in
        // this record; the subject and grade-subject getters below behave the same way.
        return gradeObj == null ? new ArrayList<>() : gradeObj;
    }

    public String getSubject() {
        if (TextUtils.isEmpty(subject)) return "";
        return subject.contains(",") ? subject.split(",")[0] : subject;
    }

    public boolean isMultiSubject() {
        return !TextUtils.isEmpty(subject) && subject.contains(",");
    }

    public List<BaseIdNameBean.IdNameBean> getSubjectObj() {
        return subjectObj == null ? new ArrayList<>() : subjectObj;
    }

    public List<GradeSubject> getGradeSubject() {
        return gradeSubjectObj == null ? new ArrayList<>() : gradeSubjectObj;
    }

    public String getGradeSubjectName() {
        // Built from the first grade and first subject, so either side may be empty: no grade and
        // subject "Math" gives " · Math".
        return getGrade() + " · " + getSubject();
    }

    public String getGradeSubject1() {
        List<GradeSubject> subjectList = getGradeSubject();
        // Returns null, not an empty string, when no pairs were decoded; TeacherAdapter sets this
        // value directly as row text.
        if (subjectList.isEmpty()) return null;
        return subjectList.get(0).getGradeSubjectName();
    }

    public String getGradeSubject2() {
        List<GradeSubject> subjectList = getGradeSubject();
        if (subjectList.isEmpty() || subjectList.size() < 2) return null;
        return subjectList.get(1).getGradeSubjectName();
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getPhone() {
        return phone;
    }

    public int getGender() {
        // Only an exact match on the male label returns 0; null, empty or any other text returns
        // 1.
        return TextUtils.equals(gender, "男") ? 0 : 1;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public String getScore() {
        return score;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public String getEvaluateLevel() {
        // Empty or missing levels display as "--"; getAvgEvaluateLevel applies the same fallback.
        return TextUtils.isEmpty(evaluateLevel) ? "--" : evaluateLevel;
    }

    public String getAvgEvaluateLevel() {
        return TextUtils.isEmpty(avgEvaluateLevel) ? "--" : avgEvaluateLevel;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /*
     * 平均数
     */
    public String getAverageCount() {
        return averageCount;
    }

    public int getClazzHour() {
        return clazzHour;
    }

    public int getPrepareHour() {
        return prepareHour;
    }

    public boolean isEvaluateLevel() {
        // True only when evaluateType is exactly 2; the default 0 and every other value give
        // false.
        return evaluateType == 2;
    }

    public static class GradeSubject implements Serializable {

        private String gradeName;
        private String subjectName;

        public String getGradeName() {
            return gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getGradeSubjectName() {
            // Plain string concatenation, so a missing grade or subject name appears as the text
            // null in the result.
            return gradeName + " · " + subjectName;
        }
    }
}
