/*
 * Wraps the paged record-list response, with DataBean holding the paging counters and records. Its
 * getters replace missing values with defaults, so LessonListenedFragment can read them without
 * null or zero checks.
 */
package cn.selritor.note.activity.lesson.record;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonListenedBean extends BaseBean {
    private DataBean data;
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }
    public static class DataBean {
        private int current;
        private int total;
        private int size;
        private int pages;
        private List<LessonListened> records;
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
            // current and size are floored at 1, so this division never hits zero. When pages is
            // absent, total 23 and size 10 give 2 + 1 = 3 pages.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }
        public List<LessonListened> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
