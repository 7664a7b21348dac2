package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Schools of the GoodTeacher platform. Capitalized field names match the
 * platform's capitalized JSON keys.
 */
public class GoodTeacherSchool extends HttpResponse2 {

    private List<DataBean> Data;

    /**
     * Never null: a missing list gives a new empty list.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean {
        private String ID;
        private String SchoolName;

        public String getID() {
            return ID;
        }

        public String getSchoolName() {
            return SchoolName;
        }
    }
}
