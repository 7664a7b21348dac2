/*
 * Wraps a DataBean with two string ids, ID and EvaID, in the field Data. getData returns it
 * unchanged, so it may be null.
 */
package cn.selritor.note.bean;

public class GoodTeacherEvaConfig extends HttpResponse2 {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ID;
        private String EvaID;

        public String getID() {
            return ID;
        }

        public String getEvaID() {
            return EvaID;
        }
    }
}
