package cn.selritor.note.bean.request;

import java.util.ArrayList;

/**
 * Body of the request for a page's stroke data ids: the locally stored code ids, each with its
 * number of dots, so the server answers only the data the app lacks.
 */
public class PointCodeDataIdReqBean {
    private String bookId;
    private String pageId;
    private String studentId;
    private ArrayList<DataBean> list;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setList(ArrayList<DataBean> list) {
        this.list = list;
    }

    public static class DataBean {
        private long codeId;
        private int dataCount;

        public DataBean(long codeId, int dataCount) {
            this.codeId = codeId;
            this.dataCount = dataCount;
        }
    }
}
