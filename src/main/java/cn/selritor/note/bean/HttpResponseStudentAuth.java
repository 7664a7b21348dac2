/*
 * Extends HttpResponse with student, teacher and school ids nested in a DataBean.
 */
package cn.selritor.note.bean;

public class HttpResponseStudentAuth extends HttpResponse {

    private DataBean data;

    /**
     * A missing data object yields a new empty DataBean whose ids are all null.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private String studentId;
        private String teacherId;
        private String schoolId;

        public String getStudentId() {
            return studentId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getSchoolId() {
            return schoolId;
        }
    }
}
