/*
 * Holds a list of Course entries, each with ids, type codes, a title, subject, grade, a lesson
 * type and a list of Time entries. Each Time repeats several of those fields and adds teach time,
 * class and course numbers, grade data and a checked flag. Time's setters return the same Time, so
 * calls chain, for example new Time().setTeacherId(t).setTermId(r).setChecked(true). Both types
 * are Serializable, and Course.getTeachTimes replaces a null list with a new empty one.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodTeacherLessonBean extends BaseBean {

    private List<Course> data;

    public List<Course> getData() {
        // A null list reads as a new empty list on each call, and that list is not stored in the
        // bean.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * Course's teachTimes list holds Time objects, so Time must be Serializable for a Course to
     * pass through Java serialization.
     */
    public static class Time implements Serializable {
        private String acid;
        private int LID;
        private String teacherId;
        private String termId;
        /**
         * The field names differ in case: oType here, otype in Course, so any name-based mapping
         * treats them as different keys.
         */
        private int oType;
        private int courseType;
        private String title;
        private String teachTime;
        private int classNum;
        private String gradeCode;
        private String gradeName;
        private int courseNum;
        private String subjectCode;
        private String subjectName;
        /**
         * Changeable through setChecked after parsing, and it is part of the serialized state.
         */
        private boolean isChecked;

        public Time setTeacherId(String teacherId) {
            this.teacherId = teacherId;
            return this;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public Time setTermId(String termId) {
            this.termId = termId;
            return this;
        }

        public String getTermId() {
            return termId;
        }

        public Time setCourseType(int courseType) {
            this.courseType = courseType;
            return this;
        }

        public int getCourseType() {
            return courseType;
        }

        public Time setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Time setOType(int oType) {
            this.oType = oType;
            return this;
        }

        public int getOType() {
            return oType;
        }

        public Time setAcid(String acid) {
            this.acid = acid;
            return this;
        }

        public String getAcid() {
            return acid;
        }

        public Time setLID(int LID) {
            this.LID = LID;
            return this;
        }

        public int getLID() {
            return LID;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public String getGradeName() {
            return gradeName;
        }

        public int getClassNum() {
            return classNum;
        }

        public String getTeachTime() {
            return teachTime;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public Time setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
            return this;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public Time setChecked(boolean checked) {
            isChecked = checked;
            return this;
        }
    }

    public static class Course implements Serializable {

        private String acid;
        private int id;
        private String teacherId;
        private String termId;
        /**
         * Lower-case otype, exposed as getOType; a key spelled oType maps to Time's field, not
         * this one.
         */
        private int otype;
        private int courseType;
        private String title;
        private String subjectCode;
        private String subjectName;
        /**
         * Null when the key is missing; getTeachTimes then returns a new empty list that is not
         * stored, so appending to it does not change the course.
         */
        private List<Time> teachTimes;
        private String gradeCode;
        private String gradeName;
        private int lessonType;

        public int getId() {
            return id;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public List<Time> getTeachTimes() {
            return teachTimes == null ? new ArrayList<>() : teachTimes;
        }

        public int getCourseType() {
            return courseType;
        }

        public int getOType() {
            return otype;
        }

        public String getTermId() {
            return termId;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public String getAcid() {
            return acid;
        }
    }
}
