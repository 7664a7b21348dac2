package cn.selritor.note.bean;

import java.util.ArrayList;

/**
 * Textbooks of the GoodTeacher platform for a version. Capitalized field names match the
 * platform's capitalized JSON keys.
 */
public class GoodTeacherTextBook extends HttpResponse2 {

    private ArrayList<DataBean> Data;

    /**
     * Never null: a missing list gives a new empty list.
     */
    public ArrayList<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean {
        private String Code;
        private String Name;

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }
    }
}
