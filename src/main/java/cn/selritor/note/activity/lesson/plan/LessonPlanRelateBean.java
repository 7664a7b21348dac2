/*
 * Parses the listening-record page response and fills in defaults. A missing data block or record
 * list becomes empty, current and size are at least 1, and pages is derived from total and size
 * when the server sends 0.
 */
package cn.selritor.note.activity.lesson.plan;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanRelateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int total;
        private int size;
        private int current;
        private int pages;
        private List<LessonPlanRelate> records;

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
            // Ceiling division: total 25 with size 10 gives 2 + 1 = 3 pages, and a size of 0
            // counts as 1, so the division never divides by zero.
            return pages == 0 ? (getTotal() / getSize()) + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<LessonPlanRelate> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
