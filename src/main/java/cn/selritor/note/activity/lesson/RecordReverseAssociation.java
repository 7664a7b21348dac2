/*
 * Serializable record of one lesson observation: the book, index, school, teacher, class and
 * session it belongs to, its layer, and a tree of StructuralAttrRateResult scores. The
 * constructors set the identity fields once. Only score, isConsistent and scoreTree have setters,
 * and each returns this so the calls can be chained after construction. Because the object is
 * serialized whole, every type it references must stay serializable.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.StructuralAttrRateResult;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordReverseAssociation implements Serializable {

    private String bookId, indexs, schoolId, schoolName, teacherId, teacherName, sessionId, courseName;
    private String gradeId, subjectId, classId, className;
    private String date, section, evaluationFormId;
    private int layer, score;
    private String isConsistent;
    private ArrayList<StructuralAttrRateResult> scoreTree;

    public RecordReverseAssociation() {
    }

    /**
     * Short form: the school, teacher, session, grade, subject, class, date, section and form ids
     * stay null, and score stays 0.
     */
    public RecordReverseAssociation(String bookId, String indexs, String schoolName,
                                    String teacherName, String courseName, int layer,
                                    ArrayList<StructuralAttrRateResult> scoreTree) {
        this.bookId = bookId;
        this.indexs = indexs;
        this.schoolName = schoolName;
        this.teacherName = teacherName;
        this.courseName = courseName;
        this.layer = layer;
        this.scoreTree = scoreTree;
    }

    public RecordReverseAssociation(String bookId, String indexs, String schoolId, String schoolName,
                                    String teacherId, String teacherName, String sessionId, String courseName,
                                    String gradeId, String subjectId, String classId, String className, String date,
                                    String section, String evaluationFormId, int layer, ArrayList<StructuralAttrRateResult> scoreTree) {
        this.bookId = bookId;
        this.indexs = indexs;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.sessionId = sessionId;
        this.courseName = courseName;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.classId = classId;
        this.className = className;
        this.date = date;
        this.section = section;
        this.evaluationFormId = evaluationFormId;
        this.layer = layer;
        this.scoreTree = scoreTree;
    }

    public String getBookId() {
        return bookId;
    }

    public String getIndexs() {
        return indexs;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEvaluationFormId() {
        return evaluationFormId;
    }

    public int getLayer() {
        return layer;
    }

    public ArrayList<StructuralAttrRateResult> getScoreTree() {
        // A missing tree yields a fresh empty list that is not stored. Adding to that returned
        // list changes nothing here until setScoreTree is called.
        return scoreTree == null ? new ArrayList<>() : scoreTree;
    }

    /**
     * Fluent setter: it returns this, so calls like setScore(s).setIsConsistent(c) can be chained.
     */
    public RecordReverseAssociation setScore(int score) {
        this.score = score;
        return this;
    }

    public RecordReverseAssociation setIsConsistent(String isConsistent) {
        this.isConsistent = isConsistent;
        return this;
    }

    public RecordReverseAssociation setScoreTree(ArrayList<StructuralAttrRateResult> scoreTree) {
        this.scoreTree = scoreTree;
        return this;
    }

}
