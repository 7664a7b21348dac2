/*
 * Paging response for teacher prepare groups, whose getters replace missing or zero fields with
 * usable defaults.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherPrepareGroup extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        // A missing data block yields an empty DataBean, so callers can chain getters without null
        // checks.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private int size;
        private int total;
        private List<TeacherPrepareGroupBean> records;

        /**
         * Floored at 1 so the page number is always at least 1.
         */
        public int getCurrent() {
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        /**
         * Floored at 1 so getPages never divides by zero.
         */
        public int getSize() {
            return Math.max(1, size);
        }

        public int getPages() {
            // When the server sends no page count, it is derived as total divided by size, rounded
            // up. For example, total 25 and size 10 gives 2, plus 1 for the remainder, so 3.
            return pages == 0 ? (getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1)) : pages;
        }

        public List<TeacherPrepareGroupBean> getRecords() {
            // A null list yields a fresh empty list that is not stored, so adding to it changes
            // nothing here.
            return records == null ? new ArrayList<>() : records;
        }
    }
}
