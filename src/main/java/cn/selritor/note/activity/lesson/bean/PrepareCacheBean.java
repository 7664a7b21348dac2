/*
 * Serializable snapshot of a grade, subject, textbook version and textbook choice, each kept as an
 * id, code and name, plus an isClosed flag. Values are set only through the full constructor and
 * read back through getters. There are no setters, so changing a choice means building a new
 * object. The no-argument constructor leaves every string null and isClosed false.
 */
package cn.selritor.note.activity.lesson.bean;

import java.io.Serializable;

/**
 *@description: 缓存筛选bean
 */
public class PrepareCacheBean implements Serializable {
    private String gradeId;
    private String gradeCode;
    private String gradeName;
    private String subjectId;
    private String subjectCode;
    private String subjectName;
    private boolean isClosed;
    private String versionId;
    private String versionCode;
    private String versionName;

    public PrepareCacheBean() {
    }

    /**
     * Thirteen arguments in a fixed order: grade, subject, the isClosed flag, version, then
     * textbook, each group given as id, code and name. Swapping two string arguments still
     * compiles, so the order must be checked by hand.
     */
    public PrepareCacheBean(String gradeId, String gradeCode, String gradeName,
                            String subjectId, String subjectCode, String subjectName, boolean isClosed,
                            String versionId, String versionCode, String versionName,
                            String textbookId, String textbookCode, String textbookName) {
        this.gradeId = gradeId;
        this.gradeCode = gradeCode;
        this.gradeName = gradeName;
        this.subjectId = subjectId;
        this.subjectCode = subjectCode;
        this.subjectName = subjectName;
        this.isClosed = isClosed;
        this.versionId = versionId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.textbookId = textbookId;
        this.textbookCode = textbookCode;
        this.textbookName = textbookName;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public String getTextbookCode() {
        return textbookCode;
    }

    public String getTextbookName() {
        return textbookName;
    }

    /**
     * These textbook fields come after the getters but are part of the same serialized state as
     * the fields above.
     */
    private String textbookId;
    private String textbookCode;
    private String textbookName;
}
