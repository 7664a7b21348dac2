/*
 * A serializable model of one lesson-group case, filled from server JSON by Gson, whose
 * SerializedName mappings bind keys such as caseTitle or gradeName to plainly named fields.
 * Besides plain getters, it derives values for display. It decides whether the logged-in user
 * created or joined the case by comparing UserManager's id with createUser and with the
 * participant list. It also maps the A to D review grade to an image resource, builds a "grade ·
 * subject" label and a dotted start–end period. Absent participant lists and teacher records come
 * back as new empty objects, so callers need no null checks.
 */
package cn.selritor.note.activity.lesson.cases;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonGroupCase implements Serializable {

    private String id;
    @SerializedName("caseTitle")
    private String title;
    @SerializedName("caseDescription")
    private String description;
    private String schoolId;
    private String gradeId;
    @SerializedName("gradeName")
    private String grade;//年级
    private String subjectId;
    @SerializedName("subjectName")
    private String subject;//学科

    @SerializedName("reviewGradeName")
    private String evaluateLevel;//评价等级
    /**
     * 案例里面显示创建的集备名称
     */
    @SerializedName("groupPreparationTitle")
    private String preparationName;

    @SerializedName("isMainUser")
    private boolean isMain;
    /**
     * 是否由本人创建
     */
    private boolean isCreateUser;
    /**
     * 是否在创建列表显示评价信息
     */
    private boolean isReview;
    @SerializedName("preparationCaseReviewId")
    private String reviewRecordId;


    /**
     * 具体参与人员
     */
    @SerializedName(value = "mUsers", alternate = {"mainUserInfo", "memberUserInfo"})
    private List<TeacherInfo> users;

    @SerializedName("preparationType")
    private int type;

    private String startTime;
    private String endTime;
    private String createUser;//创建人
    private TeacherInfo createUserInfo;
    private TeacherInfo createUserSchoolInfo;

    private String preparationId;
    @SerializedName("preparationFormat")
    private int format;
    private int status;//1 未开始 2进行中 3已结束


    public LessonGroupCase() {
    }

    /**
     * Builds a case without JSON, for example to hand a just-created case back; every other field
     * keeps its default of null, false or 0.
     */
    public LessonGroupCase(String id, String title, String startTime, String endTime) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getFormat() {
        return format;
    }

    /**
     * True when the server flag is set or the logged-in id equals createUser; TextUtils.equals
     * counts two nulls as equal, so a null user id and a null createUser also yield true.
     */
    public boolean isCreator() {
        return isCreateUser || TextUtils.equals(UserManager.getUserId(), createUser);
    }

    public boolean isMember() {
        // Goes through getUsers, so a case with no participant list returns false instead of
        // throwing.
        return getUsers().stream().anyMatch(info -> TextUtils.equals(UserManager.getUserId(), info.getId()));
    }

    public boolean isReview() {
        return isReview;
    }

    public String getReviewRecordId() {
        return reviewRecordId;
    }

    public boolean isMain() {
        return isMain;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSchoolId() {
        return schoolId;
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

    public String getGradeSubject() {
        // Plain concatenation: grade "G7" and subject "Math" give "G7 · Math"; a null part prints
        // as "null".
        return grade + " · " + subject;
    }

    /**
     * Returns 0 when there is no level to show; the caller must treat 0 as no image.
     */
    public int getEvaluateLevelResource() {
        int level = 0;
        // The check is case-insensitive and limited to A to D, so "b" maps to icon_level_b1, while
        // "E", empty or null keep 0, and the final else is reached only for "D".
        if (!TextUtils.isEmpty(evaluateLevel)
                && Arrays.asList("A", "B", "C", "D").contains(evaluateLevel.toUpperCase())) {
            if (TextUtils.equals("A", evaluateLevel.toUpperCase())) {
                level = R.mipmap.icon_level_a1;
            } else if (TextUtils.equals("B", evaluateLevel.toUpperCase())) {
                level = R.mipmap.icon_level_b1;
            } else if (TextUtils.equals("C", evaluateLevel.toUpperCase())) {
                level = R.mipmap.icon_level_c1;
            } else {
                level = R.mipmap.icon_level_d1;
            }
        }
        return level;
    }

    public List<TeacherInfo> getUsers() {
        return users == null ? new ArrayList<>() : users;
    }

    public void setPreparationId(String preparationId) {
        this.preparationId = preparationId;
    }

    public String getPreparationId() {
        return preparationId;
    }

    public String getPreparationName() {
        return preparationName;
    }

    public TeacherInfo getCreateUserInfo() {
        return createUserInfo == null ? new TeacherInfo() : createUserInfo;
    }

    public TeacherInfo getCreateUserSchoolInfo() {
        return createUserSchoolInfo == null ? new TeacherInfo() : createUserSchoolInfo;
    }

    public String getStartTime() {
        return StringUtil.replaceBlank(startTime);
    }

    public String getEndTime() {
        return StringUtil.replaceBlank(endTime);
    }

    public String getTimestamp() {
        // Each "-" in both times becomes ".", so "x-y" and "p-q" give "x.y - p.q"; the separator's
        // dash is added after the replace and survives.
        return getStartTime().replace("-", ".") + " - " + getEndTime().replace("-", ".");
    }
}
