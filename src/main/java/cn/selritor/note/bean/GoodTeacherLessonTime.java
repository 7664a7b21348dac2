/*
 * Holds a list of teaching slots in the field Data, each with a grade name and code, teach time,
 * class and lesson numbers, an id and a checked flag. getData replaces a null list with a new
 * empty list. The other getters return fields unchanged, so string values may be null.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodTeacherLessonTime extends HttpResponse2 {


    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean {
        private String GradeName;
        private String TeachTime;
        private int ClassNum;
        private int ID;
        private String GradeCode;
        private int LessonNum;

        /**
         * Set through setChecked or by a key named isChecked; false by default.
         */
        private boolean isChecked;

        public String getGradeName() {
            return GradeName;
        }

        public int getID() {
            return ID;
        }

        public String getGradeCode() {
            return GradeCode;
        }

        public int getClassNum() {
            return ClassNum;
        }

        public String getTeachTime() {
            return TeachTime;
        }

        public int getLessonNum() {
            return LessonNum;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
