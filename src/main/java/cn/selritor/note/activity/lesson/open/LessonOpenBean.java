/*
 * Paged list response whose data carries the page numbers and the LessonOpen records. Its getters
 * never return null and never yield a page size below 1.
 */
package cn.selritor.note.activity.lesson.open;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonOpenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private int current;

        private int total;

        private int size;

        private int pages;

        private List<LessonOpen> records;

        public int getCurrent() {
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return Math.max(1, size);
        }

        public int getPages() {
            // When the server sends no page count, pages is total divided by size rounded up, e.g.
            // 25 records at size 10 give 2 + 1 = 3; because size is at least 1, this never divides
            // by zero.
            return pages == 0 ? (getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1)) : pages;
        }

        public List<LessonOpen> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
