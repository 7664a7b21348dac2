/*
 * A serializable lesson-detail model that Gson fills from lesson detail responses. @SerializedName
 * alternates let one class read payloads that name the same value differently, such as id from
 * mId, preparationId or id. The list and listen-record getters return new empty objects when a
 * field is absent, so callers can iterate or call into them without null checks. getTypeStr and
 * isForbiddenEvaluate turn the raw int codes into a display label and a flag.
 */
package cn.selritor.note.activity.lesson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonInfo implements Serializable {
    /**
     * 课程ID
     */
    @SerializedName(value = "mId", alternate = {"preparationId", "id"})
    private String id;
    /**
     * 节次ID
     */
    private String sectionId;
    /**
     * type : 类型；1：现场，其他：在线
     */
    private int type;
    /**
     * personalType : 个人课程类型
     */
    private int prepareType;

    /**
     * Only type 1 gives "现场"; every other value, including 0 when the key is missing, gives "在线".
     */
    public String getTypeStr() {
        return type == 1 ? "现场" : "在线";
    }

    /**
     * 标题
     */
    private String title;

    /**
     * 老师ID
     */
    private String teacherId;

    /**
     * 老师名称
     */
    private String teacherName;

    /**
     * 老师头像
     */
    private String teacherAvatar;

    /**
     * 年级名称
     */
    @SerializedName("gradeName")
    private String grade;

    /**
     * 学科名称
     */
    @SerializedName("subjectName")
    private String subject;

    /**
     * 上课时间
     */
    @SerializedName(value = "mDate", alternate = {"publishDate", "date"})
    private String date;

    /**
     * 上课地点
     */
    private String place;

    /**
     * 学校ID
     */
    private String schoolId;

    /**
     * LessonInfoFragment shows the open-event row only when this name is non-empty.
     */
    @SerializedName("activityName")
    private String openEventName;

    /**
     * 评价模版ID
     */
    @SerializedName("evaluateTemplateId")
    private String evaluateId;

    /**
     * 评价类型
     */
    private int evaluateType;

    /**
     * 是否可评价：1 是，其他 否
     */
    @SerializedName("isScore")
    private int isNeedEvaluate;

    /**
     * 评分列表
     */
    @SerializedName("frontEvaluateGradeList")
    private List<LessonEvaluateRange> evaluateRanges;

    /**
     * 教学设计
     */
    @SerializedName("teachingPlanAnnexFile")
    private List<LessonPrepareFile> teachFileList;
    /**
     * 学科资料
     */
    @SerializedName("subjectAnnexFile")
    private List<LessonPrepareFile> subjectFileList;
    /**
     * Filled from academicPlanAnnexFile; like the other annex lists it is read through a getter
     * that never returns null.
     */
    @SerializedName("academicPlanAnnexFile")
    private List<LessonPrepareFile> academicFileList;

    /**
     * A nested record; getListenRecord substitutes a default instance when the response has none.
     */
    private LessonListenRecord listenRecord;
    /**
     * 视频列表
     */
    private List<LessonFile> videoList;

    /**
     * True for any isScore value other than 1, e.g. 0 when the key is absent, so a missing flag
     * disables evaluation.
     */
    public boolean isForbiddenEvaluate() {
        return isNeedEvaluate != 1;
    }

    public String getId() {
        return id;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getType() {
        return type;
    }

    public int getPrepareType() {
        return prepareType;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getPlace() {
        return place;
    }

    public String getOpenEventName() {
        return openEventName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    /**
     * When the field is null a fresh list is built on every call, so items added to the returned
     * list are not kept in this object.
     */
    public List<LessonEvaluateRange> getEvaluateRanges() {
        return evaluateRanges == null ? new ArrayList<>() : evaluateRanges;
    }

    public List<LessonPrepareFile> getTeachFileList() {
        return teachFileList == null ? new ArrayList<>() : teachFileList;
    }

    public List<LessonPrepareFile> getAcademicFileList() {
        return academicFileList == null ? new ArrayList<>() : academicFileList;
    }

    public List<LessonPrepareFile> getSubjectFileList() {
        return subjectFileList == null ? new ArrayList<>() : subjectFileList;
    }

    /**
     * The default record has a null id, isPublished false, isCustomLesson false and isScore false.
     */
    public LessonListenRecord getListenRecord() {
        return listenRecord == null ? new LessonListenRecord() : listenRecord;
    }

    public List<LessonFile> getVideoList() {
        return videoList == null ? new ArrayList<>() : videoList;
    }
}
