/*
 * Holds a list of grades in the field Data, each with a class count, range, HasRight flag, sort,
 * status, id, code and name. getData returns a new empty list when Data is null. The DataBean
 * getters return fields as parsed, so the strings may be null.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;


public class GoodTeacherGrade extends HttpResponse2 {


    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean {
        private int ClassNum;
        private String GradeRange;
        private int HasRight;
        private int Sort;
        private int Status;
        private int ID;
        private String GradeCode;
        private String GradeName;

        public int getID() {
            return ID;
        }

        public String getGradeRange() {
            return GradeRange;
        }

        public String getGradeCode() {
            return GradeCode;
        }

        public String getGradeName() {
            return GradeName;
        }
    }
}
