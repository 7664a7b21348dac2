/*
 * Reads a lesson list from the field Data. Inside it, the list may arrive under obj,
 * PrepareLessonList or OnLineCourseList, so the same class can parse responses that use any of
 * those keys. Each Lesson carries ids, grade and subject codes, a date, a title accepted under
 * obj, Title or CourseName, and counters. It also holds teacherID and isChecked, which have
 * setters and can be filled in locally.
 */
package cn.selritor.note.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;


public class GoodTeacherLesson extends HttpResponse2 {


    private DataBean Data;

    public DataBean getData() {
        return Data == null ? new DataBean() : Data;
    }

    public static class DataBean {

        /**
         * Gson sets this field from whichever of the three keys is present; if more than one
         * appears, the value parsed last wins.
         */
        @SerializedName(value = "obj", alternate = {"PrepareLessonList", "OnLineCourseList"})
        private List<Lesson> lesson;

        public List<Lesson> getLesson() {
            return lesson == null ? new ArrayList<>() : lesson;
        }
    }

    public static class Lesson {

        private int CNum;
        private int ClassNum;
        private int UserID;
        private String GradeCode;
        private String ID;
        private String SubjectCode;
        private String CourseDate;
        @SerializedName(value = "obj", alternate = {"Title", "CourseName"})
        private String Title;
        private int CreateBy;

        private String teacherID;

        /**
         * Has a getter and setter, so it can be flipped locally; a JSON key isChecked would also
         * set it.
         */
        private boolean isChecked;

        public String getID() {
            return ID;
        }

        public String getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(String teacherID) {
            this.teacherID = teacherID;
        }

        public int getClassNum() {
            return ClassNum;
        }

        public void setClassNum(int classNum) {
            ClassNum = classNum;
        }

        public String getGradeCode() {
            return GradeCode;
        }

        public String getSubjectCode() {
            return SubjectCode;
        }

        public String getTitle() {
            return Title;
        }

        public String getCourseDate() {
            return CourseDate;
        }

        public void setCourseDate(String courseDate) {
            CourseDate = courseDate;
        }

        public int getUserID() {
            return UserID;
        }

        public int getCreateBy() {
            return CreateBy;
        }

        public int getCNum() {
            return CNum;
        }

        public void setCNum(int CNum) {
            this.CNum = CNum;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
