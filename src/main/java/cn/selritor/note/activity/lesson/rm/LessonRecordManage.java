/*
 * A single lesson-listening record as read from JSON by Gson, with the listening teacher taken
 * from the "listenUserList" key. Its getters are read-only and feed the list row, and a few of
 * them build or default their values instead of returning the raw field.
 */
package cn.selritor.note.activity.lesson.rm;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonRecordManage implements Serializable {
    private String id, title, teacherId, teacherName, teacherAvatar, subjectId, subjectName, gradeId, gradeName, schoolId, schoolName, publishDate;
    private int type;
    @SerializedName("listenUserList")
    private TeacherInfo user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Joins grade and subject with a middle dot: "Grade 3" and "Math" give "Grade 3 · Math". The
     * adapter shows this row only when both names are non-empty.
     */
    public String getGradeSubject() {
        return gradeName + " · " + subjectName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTimestamp() {
        return StringUtil.replaceBlank(publishDate);
    }

    public int getType() {
        return type;
    }

    /**
     * Returns a new empty TeacherInfo when the key was absent, so the adapter can read its name
     * without a null check.
     */
    public TeacherInfo getUser() {
        return user == null ? new TeacherInfo() : user;
    }
}
