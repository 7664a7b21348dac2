/*
 * Request body pairing a book id with a list of page entries. Each entry links a page number to a
 * teachingPlanId and, optionally, an id. Both classes are Serializable, and only bookId and
 * pageNum are exposed through getters.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 生成构架请求对象
 */
public class StructuralRequest implements Serializable {

    private String bookId;
    private List<Data> pageInfo;

    public StructuralRequest(String bookId, List<Data> pageInfo) {
        this.bookId = bookId;
        this.pageInfo = pageInfo;
    }

    public String getBookId() {
        return bookId;
    }

    public static class Data implements Serializable {
        private int pageNum;
        private String teachingPlanId;
        private String id;

        /**
         * Leaves id null; the tableId argument is stored as teachingPlanId.
         */
        public Data(int pageNum, String tableId) {
            this.pageNum = pageNum;
            this.teachingPlanId = tableId;
        }

        public Data(int pageNum, String id, String tableId) {
            this.pageNum = pageNum;
            this.id = id;
            this.teachingPlanId = tableId;
        }

        public int getPageNum() {
            return pageNum;
        }
    }
}
