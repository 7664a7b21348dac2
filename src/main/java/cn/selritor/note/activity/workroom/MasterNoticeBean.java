/*
 * Maps the paged notice-list response; its getters replace missing data, records, size and page
 * count with defaults, so callers never get null or divide by zero.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MasterNoticeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private int current;
        private int size;
        private int pages;
        private int total;
        private List<MasterNotice> records;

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
            // When pages is 0 it is found by ceiling division: total 25 with size 10 gives 2 + 1 =
            // 3, and total 0 gives 0.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<MasterNotice> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
