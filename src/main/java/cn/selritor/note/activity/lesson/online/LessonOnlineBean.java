/*
 * Response model for the online lesson list. Its getters put defaults in place of missing values,
 * so callers never get a null data object or a null records list, and current and size are never
 * below 1.
 */
package cn.selritor.note.activity.lesson.online;

import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonOnlineBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        // A missing data object yields a new empty DataBean, so callers can chain getters without
        // null checks.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int total;
        private int size;
        private int pages;

        private List<SessionDetailBean> records;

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
            // A pages value of 0 is derived as the ceiling of total over size; for example, total
            // 23 with size 10 gives 2 + 1 = 3, and total 0 gives 0.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<SessionDetailBean> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
