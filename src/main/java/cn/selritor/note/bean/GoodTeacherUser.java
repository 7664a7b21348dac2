package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's identity on the GoodTeacher platform. Capitalized field names match its capitalized
 * JSON keys.
 */
public class GoodTeacherUser extends HttpResponse2 {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String ID;
        private String PID;
        private String UserID;
        private String SchoolID;
        private AreaSchoolTerm AreaSchoolTerm;
        private List<GradeSubjectInfo> GradeSubjectInfoList;
        /**
         * Not sent by the platform: the failure text the app puts in an otherwise empty DataBean.
         */
        private String error;

        public String getID() {
            return ID;
        }

        public String getPID() {
            return PID;
        }

        public String getUserID() {
            return UserID;
        }

        public String getSchoolID() {
            return SchoolID;
        }

        /**
         * Never null: a missing term gives an empty one.
         */
        public AreaSchoolTerm getAreaSchoolTerm() {
            return AreaSchoolTerm == null ? new AreaSchoolTerm() : AreaSchoolTerm;
        }

        /**
         * Never null: a missing list gives a new empty list.
         */
        public List<GradeSubjectInfo> getGradeSubjectInfoList() {
            return GradeSubjectInfoList == null ? new ArrayList<>() : GradeSubjectInfoList;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }
    }

    /**
     * The school term the user works in.
     */
    public static class AreaSchoolTerm implements Serializable {
        private String ID;

        public String getID() {
            return ID;
        }
    }

    /**
     * A grade and subject the user teaches.
     */
    public static class GradeSubjectInfo implements Serializable {
        private String GradeCode;
        private String GradeName;
        private String SubjectCode;

        public String getGradeCode() {
            return GradeCode;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getSubjectCode() {
            return SubjectCode;
        }
    }
}
