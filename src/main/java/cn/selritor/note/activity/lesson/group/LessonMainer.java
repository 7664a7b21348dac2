/*
 * Gson/Serializable model of one participant's lesson-preparation entry in a group: who the user
 * is, the lesson title, class hours, grade, subject, textbook version, textbook, chosen sections
 * and process states. `@SerializedName` maps the server's JSON keys onto shorter field names.
 * `isCompleted` decides whether enough has been filled in. The list getters return a fresh empty
 * list in place of null, so callers can iterate without checks.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonMainer implements Serializable {

    private String id;
    private String userId;
    private String schoolId;
    @SerializedName("userAvatar")
    private String avatar;
    @SerializedName("userName")
    private String name;
    /**
     * Comes from the JSON key `isHostDelete`; a participant built locally through the
     * four-argument constructor is always deletable.
     */
    @SerializedName("isHostDelete")
    private boolean deletable;
    private int status;
    private String preparationTitle;
    private String title;
    @SerializedName("classHour")
    private String hour;
    private String gradeId;
    private String gradeCode;
    @SerializedName("gradeName")
    private String grade;
    private String subjectId;
    private String subjectCode;
    @SerializedName("subjectName")
    private String subject;
    private String versionId;
    @SerializedName("textbookVersionCode")
    private String versionCode;
    @SerializedName("textbookVersionName")
    private String version;
    private String textbookId;
    private String textbookCode;
    @SerializedName("textbookName")
    private String textbook;
    @SerializedName("menuName")
    private String section;
    /**
     * Section objects as sent by the server under `textbookMenuIds`, while `sectionIds` holds
     * plain ids set through `setSectionIds`; the two lists are kept separately.
     */
    @SerializedName("textbookMenuIds")
    private List<Section> sectionMenu;
    private List<String> sectionIds;
    private List<LessonProcess> taskStateArray;
    /**
     * Local selection flag for list UI; it has no JSON name mapping of its own.
     */
    private boolean checked;

    public LessonMainer() {}

    /**
     * Builds a local participant before any server data exists. The id, title, textbook and
     * section fields stay null, so `isCompleted` returns false until they are set.
     */
    public LessonMainer(String userId, String schoolId, String avatar, String name) {
        this.userId = userId;
        this.schoolId = schoolId;
        this.avatar = avatar;
        this.name = name;
        this.deletable = true;
    }

    public String getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    /**
     * Returns this so the status can be set inline while building or adding the object.
     */
    public LessonMainer setStatus(int state) {
        this.status = state;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDeletable() {
        return deletable;
    }

    /**
     * Requires non-empty title, hour, grade id, subject id, version id and textbook id plus at
     * least one section id. Display names and codes are not checked, so an entry with ids but no
     * names still counts as complete.
     */
    public boolean isCompleted() {
        return !TextUtils.isEmpty(getTitle()) &&
                !TextUtils.isEmpty(getHour()) &&
                !TextUtils.isEmpty(getGradeId()) &&
                !TextUtils.isEmpty(getSubjectId()) &&
                !TextUtils.isEmpty(getVersionId()) &&
                !TextUtils.isEmpty(getTextbookId()) &&
                !getSectionIds().isEmpty();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPreparationTitle() {
        return preparationTitle;
    }

    public void setPreparationTitle(String preparationTitle) {
        this.preparationTitle = preparationTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getHour() {
        return hour;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookCode(String textbookCode) {
        this.textbookCode = textbookCode;
    }

    public String getTextbookCode() {
        return textbookCode;
    }

    public void setTextbook(String textbook) {
        this.textbook = textbook;
    }

    public String getTextbook() {
        return textbook;
    }

    public String getSection() {
        return section;
    }

    /**
     * Runs the section text through `StringUtil.replaceBlank`, then turns every comma into a line
     * break, so "Unit 1,Unit 2" displays as two lines.
     */
    public String getFormatSection() {
        return StringUtil.replaceBlank(section).replaceAll(",", "\n");
    }

    public void setSectionIds(List<String> menuIds) {
        this.sectionIds = menuIds;
    }

    /**
     * When the field is null, a new list is returned each call and is not stored, so items added
     * to that result are lost; use `setSectionIds` to keep them.
     */
    public List<String> getSectionIds() {
        return sectionIds == null ? new ArrayList<>() : sectionIds;
    }

    public List<Section> getSectionMenu() {
        return sectionMenu == null ? new ArrayList<>() : sectionMenu;
    }

    public void setProcessList(List<LessonProcess> taskStateArray) {
        this.taskStateArray = taskStateArray;
    }

    /**
     * Same null rule as `getSectionIds`: edits to the empty list returned for a null field are not
     * kept; store a list with `setProcessList`.
     */
    public List<LessonProcess> getProcessList() {
        return taskStateArray == null ? new ArrayList<>() : taskStateArray;
    }

    /**
     * One textbook section as returned inside `textbookMenuIds`; `code` comes from `bookCode` and
     * the display name from `name`.
     */
    public static class Section implements Serializable {
        private String id;
        @SerializedName("bookCode")
        private String code;
        @SerializedName("name")
        private String section;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return section;
        }
    }
}
