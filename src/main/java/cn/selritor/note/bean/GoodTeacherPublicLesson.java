package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the GoodTeacher platform's open-lesson activities with their courses. Capitalized
 * field names match the platform's capitalized JSON keys.
 */
public class GoodTeacherPublicLesson extends HttpResponse2 {

    private DataBean Data;

    /**
     * Never null: a missing data gives an empty one.
     */
    public DataBean getData() {
        return Data == null ? new DataBean() : Data;
    }

    public static class DataBean {
        private int TotalCount;
        private List<EvaActivity> EvaActivityList;

        public int getTotalCount() {
            return TotalCount;
        }

        /**
         * Never null: a missing list gives a new empty list.
         */
        public List<EvaActivity> getEvaActivityList() {
            return EvaActivityList == null ? new ArrayList<>() : EvaActivityList;
        }
    }

    public static class EvaActivity {
        private String ActivityName;
        private List<Course> CourseList;

        public String getActivityName() {
            return ActivityName;
        }

        /**
         * Never null: a missing list gives a new empty list.
         */
        public List<Course> getCourseList() {
            return CourseList == null ? new ArrayList<>() : CourseList;
        }
    }

    public static class Course implements Serializable {
        private String SchoolID;
        private String TermID;
        private String PID;
        private String ACID;
        private String OType;
        private String SubjectName;
        private String GradeName;
        private String CourseName;
        private String TrueName;
        private String CourseDate;
        /**
         * Not sent by the platform: whether the course is the one picked in the list.
         */
        private boolean checked;

        public String getSchoolID() {
            return SchoolID;
        }

        public String getTermID() {
            return TermID;
        }

        public String getPID() {
            return PID;
        }

        public String getACID() {
            return ACID;
        }

        public String getOType() {
            return OType;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getCourseName() {
            return CourseName;
        }

        public String getTrueName() {
            return TrueName;
        }

        public String getCourseDate() {
            return CourseDate;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
