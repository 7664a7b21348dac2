/*
 * Immutable holder of school, grade and subject strings, set once in the constructor; getters
 * return whatever was passed, including null.
 */
package cn.selritor.note.bean;

import java.io.Serializable;

/**
 * 教授信息
 */
public class TeachInfo implements Serializable {

    private String school;
    private String grade;
    private String subject;

    public TeachInfo(String school, String grade, String subject) {
        this.school = school;
        this.grade = grade;
        this.subject = subject;
    }

    public String getSchool() {
        return school;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }
}
