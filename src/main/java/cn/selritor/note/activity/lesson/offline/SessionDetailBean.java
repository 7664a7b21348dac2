/*
 * Gson-mapped lesson record used by the timetable and other lesson lists. Several fields use
 * @SerializedName alternates so one class can read responses that use different key names. Getters
 * add formatting for display, and the class is Serializable so instances can be put into an Intent
 * or Bundle.
 */
package cn.selritor.note.activity.lesson.offline;

import android.text.TextUtils;

import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.Utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程-课程表,我的课程
 */
public class SessionDetailBean implements Serializable {
    /**
     * 年级名字
     */
    @SerializedName("gradeName")
    private String grade;
    /**
     * 科目名字
     */
    @SerializedName("subjectName")
    private String subject;
    private String sectionId;
    private String remark;
    /**
     * status, preparationStatus and entry are plain ints, so they read 0 when the key is absent
     * from the JSON.
     */
    private int status;
    /**
     * 0未备课，1已备课，2已上课，3，已评价
     */
    private int preparationStatus;
    private int entry;

    public String getId() {
        return id;
    }

    /**
     * Gson fills id from the key mId or from any of preparationId, id or onlineCourseId, which
     * lets preparation, lesson and online-course payloads share this field.
     */
    @SerializedName(alternate = {"preparationId", "id", "onlineCourseId"}, value = "mId")
    private String id;

    public String getGroupPreparationId() {
        return groupPreparationId;
    }

    private String groupPreparationId;

    /**
     * The activity name and the activity type come from whichever of their alternate keys the
     * payload uses.
     */
    @SerializedName(alternate = {"activityName", "activityTitle"}, value = "mActivityName")
    private String openEventName;
    @SerializedName(alternate = {"type", "courseType"}, value = "mType")
    private int type;
    @SerializedName(alternate = {"title", "preparationTitle"}, value = "mTitle")
    private String title;
    /**
     * The raw time string comes from time, date or publishDate; getTimestamp and getDateFormat
     * both read it.
     */
    @SerializedName(alternate = {"date", "publishDate"}, value = "time")
    private String timestamp;
    private String gradeId;
    /**
     * 幼教评价时年级班级名字
     */
    private String className;
    private String classId;
    private String subjectId;

    /**
     * 星期几：1,2,3,4,5,6,7
     */
    @SerializedName("dayOfWeek")
    private String weekFormat;
    /**
     * 周几： 周一
     */
    @SerializedName("shortDayOfWeek")
    private String week;
    /**
     * 几号，小于10的情况是05
     */
    @SerializedName("dayOfMonth")
    private String day;
    /**
     * 月-日
     */
    @SerializedName("dateFormat")
    private String date;
    /**
     * 是否是今天
     */
    private boolean isToday;
    /**
     * 第几节课
     */
    private int section;
    /**
     * 老师id
     */
    @SerializedName("teacherId")
    private String userId;
    /**
     * 老师姓名
     */
    @SerializedName("teacherName")
    private String userName;
    /**
     * 老师头像
     */
    @SerializedName("teacherAvatar")
    private String userAvatar;

    @SerializedName("activityId")
    private String openEventId;
    /**
     * 幼教评价表id
     */
    @SerializedName("evaluationFormId")
    private String evaluateId;
    /**
     * 课程选中状态
     */
    private boolean checked;

    /**
     * Not filled by the shown requests; setParentDate returns this so it can be chained while
     * building lists.
     */
    private String parentDate;//上级date
    private String schoolId;
    private String schoolName;


    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return 课程类型
     */
    public int getType() {
        return type;
    }

    public int getPreparationStatus() {
        return preparationStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * An activity label is shown only when both its id and its name are non-empty.
     */
    public boolean showOpenEvent() {
        return !TextUtils.isEmpty(openEventId) && !TextUtils.isEmpty(openEventName);
    }

    public String getOpenEventId() {
        return openEventId;
    }

    /**
     * Always adds the activity prefix, so a null name prints as the prefix followed by null;
     * callers check showOpenEvent first.
     */
    public String getOpenEventName() {
        return "活动：" + openEventName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the raw time with blank characters removed by StringUtil.replaceBlank.
     */
    public String getTimestamp() {
        return StringUtil.replaceBlank(timestamp);
    }

    /**
     * Each part is optional: a null className gives "", and section 0 drops the section suffix.
     * For example, a className of Class 2 with section 3 gives Class 2 followed by a space and
     * section 3.
     */
    public String getClazzSection() {
        return (TextUtils.isEmpty(className) ? "" : className) + (section == 0 ? "" : " 第" + section + "节");
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * True when the teacher id equals the logged-in user's id; TextUtils.equals also treats two
     * nulls as equal.
     */
    public boolean isMine() {
        return TextUtils.equals(getUserId(), UserManager.getUserId());
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Plain concatenation, so a missing grade or subject appears as null in the text.
     */
    public String getGradeSubject() {
        return grade + " · " + subject;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public SessionDetailBean setParentDate(String parentDate) {
        this.parentDate = parentDate;
        return this;
    }

    public String getParentDate() {
        return parentDate;
    }

    /**
     * Joins the month-day text and the numeric day of week with two spaces.
     */
    public String getDateWeek() {
        return date + "  " + weekFormat;
    }

    /**
     * Parses the raw time into a long with TimeUtil, then formats it with
     * Utils.convertTimestamp6Date.
     */
    public String getDateFormat() {
        return Utils.convertTimestamp6Date(TimeUtil.getLongTime(timestamp));
    }

    public String getWeek() {
        return week;
    }

    public String getDay() {
        return day;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isToday() {
        return isToday;
    }

    public int getSection() {
        return section;
    }

    public String getSectionId() {
        return sectionId;
    }

    /**
     * @return 幼教评价表id
     */
    public String getEvaluateId() {
        return evaluateId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public int getEntry() {
        return entry;
    }
}
