package cn.selritor.note.bean;

import java.util.ArrayList;

/**
 * The chapter tree of a GoodTeacher platform textbook. The tree nodes use lowercase keys.
 */
public class GoodTeacherTextBookSection extends HttpResponse2 {

    private ArrayList<DataBean> Data;

    /**
     * Never null: a missing list gives a new empty list.
     */
    public ArrayList<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean {
        private String id;
        private String label;
        private ArrayList<DataBean> children;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public ArrayList<DataBean> getChildren() {
            return children;
        }
    }
}
