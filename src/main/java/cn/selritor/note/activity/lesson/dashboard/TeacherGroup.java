/*
 * Wraps one page of teacher groups from a paged response. Each getter replaces missing or zero
 * values with usable defaults, so callers always get a page number, a page size and a list.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherGroup extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // A missing body yields a fresh DataBean whose getters then return page 1, size 1 and an
        // empty list.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int total;
        private int size;
        private int pages;
        private List<TeacherGroupBean> records;

        public int getCurrent() {
            // Never below 1, so a zero or missing page number is treated as the first page.
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return Math.max(1, size);
        }

        public int getPages() {
            // When pages is 0 it is rounded up from total and size. Example: total 25 and size 10
            // give 2 + 1 = 3, and total 20 gives 2. Because size is at least 1, the division
            // cannot be by zero.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<TeacherGroupBean> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

    }


}
