package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Subjects of the GoodTeacher platform. Capitalized field names match the
 * platform's capitalized JSON keys.
 */
public class GoodTeacherSubject extends HttpResponse2 {

    private List<DataBean> Data;

    /**
     * Never null: a missing list gives a new empty list.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean {
        private String SubjectCode;
        private String SubjectName;

        public String getSubjectCode() {
            return SubjectCode;
        }

        public String getSubjectName() {
            return SubjectName;
        }
    }
}
