package cn.selritor.note.bean;

public class GoodTeacherTerm extends HttpResponse2 {


    /**
     * The current term of a school. getData may return null: the school has no term set up.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ID;

        public String getID() {
            return ID;
        }
    }
}
