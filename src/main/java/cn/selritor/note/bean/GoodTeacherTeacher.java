package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Teachers of a GoodTeacher platform school. Capitalized field names match the platform's
 * capitalized JSON keys.
 */
public class GoodTeacherTeacher extends HttpResponse2 {

    private DataBean Data;

    /**
     * Never null: a missing data gives an empty one.
     */
    public DataBean getData() {
        return Data == null ? new DataBean() : Data;
    }

    public static class DataBean {
        private List<Teacher> Teacher;

        /**
         * Never null: a missing list gives a new empty list.
         */
        public List<Teacher> getTeacher() {
            return Teacher == null ? new ArrayList<>() : Teacher;
        }
    }

    public static class Teacher {
        private String ID;
        private String TrueName;

        public String getID() {
            return ID;
        }

        public String getTrueName() {
            return TrueName;
        }
    }
}
