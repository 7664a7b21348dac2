package cn.selritor.note.activity.lesson.group;

import java.io.Serializable;

/**
 * A chosen member, kept as the user id and the school id.
 */
public class LessonTeacherEntity implements Serializable {

    private String userId;
    private String schoolId;

    public LessonTeacherEntity(String userId, String schoolId) {
        this.userId = userId;
        this.schoolId = schoolId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSchoolId() {
        return schoolId;
    }
}
