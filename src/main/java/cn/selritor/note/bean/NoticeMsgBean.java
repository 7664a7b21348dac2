/*
 * Paged response of notice messages. The getters clamp the paging numbers so callers can do
 * arithmetic on them safely.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class NoticeMsgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        public int getCurrent() {
            // Current page and page size are held to at least 1, which also keeps getPages from
            // dividing by zero.
            return Math.max(1, current);
        }

        private int total;
        public int getTotal() {
            return total;
        }

        private int size;
        public int getSize() {
            return Math.max(1, size);
        }

        private int pages;
        public int getPages() {
            // When the server sends no page count, it is the ceiling of total over size. Total 25
            // with size 10 gives 2 plus 1 for the remainder, so 3; total 20 gives exactly 2.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        private List<NoticeMsg> records;
        public List<NoticeMsg> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
