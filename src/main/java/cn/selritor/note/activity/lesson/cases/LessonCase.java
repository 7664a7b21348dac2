/*
 * Model of a lesson-preparation case read from JSON by Gson, with many server keys renamed through
 * SerializedName. Besides plain getters, it derives values ready for display. It checks creator
 * and member status against the current user from UserManager, and builds a grade-and-subject
 * label, a level icon resource and a dotted time range. The list and TeacherInfo getters replace
 * null with fresh empty objects, so callers need no null checks. The select field is local
 * list-selection state.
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

public class LessonCase implements Serializable {

    private String id, preparationId, columnSelectedId, createUser, schoolId, gradeId, subjectId;
    private String startTime, endTime;
    private int status;

    @SerializedName("preparationFormat")
    private int format;

    @SerializedName("preparationType")
    private int type;

    @SerializedName("caseTitle")
    private String title;

    @SerializedName("caseDescription")
    private String description;

    @SerializedName("gradeName")
    private String grade;

    @SerializedName("subjectName")
    private String subject;

    /**
     * Whichever of these keys the JSON carries is read into users, so main-teacher and
     * member-teacher lists share one field.
     */
    @SerializedName(value = "mUsers", alternate = {"mainUserInfo", "memberUserInfo"})
    private List<TeacherInfo> users;

    @SerializedName("isMainUser")
    private boolean isMain;

    @SerializedName("reviewGradeName")
    private String evaluateLevel;

    @SerializedName("groupPreparationTitle")
    private String preparationName;

    /**
     * The isCreateUser flag comes straight from the JSON key of the same name. The select flag
     * changes only through setSelect.
     */
    private boolean isCreateUser, select;

    private TeacherInfo createUserInfo;
    private TeacherInfo createUserSchoolInfo;

    public LessonCase() {
    }

    public LessonCase(String id, String title, String startTime, String endTime) {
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

    public boolean isCreator() {
        // True when the server flag is set, or when createUser equals the current user id.
        // TextUtils.equals counts two nulls as equal.
        return isCreateUser || TextUtils.equals(UserManager.getUserId(), createUser);
    }

    public boolean isMember() {
        // This goes through getUsers, so a null list gives false instead of an exception.
        return getUsers().stream().anyMatch(info -> TextUtils.equals(UserManager.getUserId(), info.getId()));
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
        // Joins the two parts with a middle dot: grade "G1" and subject "Math" give "G1 · Math".
        return grade + " · " + subject;
    }

    /**
     * The match ignores case, so "b" or "B" maps to icon_level_b1. Null, empty or any other grade
     * returns 0, which means no icon.
     */
    public int getEvaluateLevelResource() {
        int resource = 0;

        if (!TextUtils.isEmpty(evaluateLevel) && Arrays.asList("A", "B", "C", "D").contains(evaluateLevel.toUpperCase())) {
            if (TextUtils.equals("A", evaluateLevel.toUpperCase())) {
                resource = R.mipmap.icon_level_a1;

            } else if (TextUtils.equals("B", evaluateLevel.toUpperCase())) {
                resource = R.mipmap.icon_level_b1;

            } else if (TextUtils.equals("C", evaluateLevel.toUpperCase())) {
                resource = R.mipmap.icon_level_c1;

            } else {
                resource = R.mipmap.icon_level_d1;
            }
        }

        return resource;
    }

    public List<TeacherInfo> getUsers() {
        // The empty list is new on each call and not stored, so adding to it does not change
        // users.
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
        // Each '-' at both ends becomes '.', and the two ends are joined with " - ". For example,
        // "a-b" and "c-d" give "a.b - c.d".
        return getStartTime().replace("-", ".") + " - " + getEndTime().replace("-", ".");
    }

    public String getColumnSelectedId() {
        return columnSelectedId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
