/*
 * One selectable record row: server values have getters only, and checked is the single mutable
 * field, flipped by the picker through setChecked and read back to learn which records were
 * chosen.
 */
package cn.selritor.note.activity.lesson.plan;

import java.io.Serializable;

/**
 * A listen record offered by the record picker of a plan task.
 */
public class LessonPlanRelate implements Serializable {

    private String id;
    private String avatar;
    private int status;
    private int type;
    private String title;
    private String name;
    private String grade;
    private String subject;
    private String school;
    private String timestamp;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Joins two fields with a middle dot, such as "Grade 3 · Maths"; a null field shows as the
     * text "null", because string concatenation prints null that way.
     */
    public String getGradeSubject() {
        return grade + " · " + subject;
    }

    public String getSchool() {
        return school;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
