/*
 * Paged response whose data holds page counters and SessionDetailBean records; getData and
 * getRecords return new empty objects in place of null.
 */
package cn.selritor.note.activity.lesson.offline;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下听线课程表数据
 */
public class SessionDetailBaseBean2 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int total;
        private int size;
        private int pages;
        private List<SessionDetailBean> records;

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return Math.max(1, size);
        }

        public int getPages() {
            // When the server sends no page count, it is derived by ceiling division; for example,
            // total 45 and size 10 give 4 + 1 = 5 pages. getSize treats a size of 0 as 1, so the
            // division never divides by zero.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<SessionDetailBean> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
