/*
 * Paged list response whose data block holds studio records and paging counters.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class WorkroomMasterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return null == data ? new DataBean() : data;
    }

    public static class DataBean {

        private List<WorkroomMaster> records;

        private int current;
        private int pages;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            // Sets a floor of 1 on size, so getPages never divides by zero.
            return Math.max(1, size);
        }

        public int getPages() {
            // When the server sends no page count, it is derived as total divided by size, rounded
            // up. For example, a total of 25 with a size of 10 gives 2 plus 1, so 3 pages.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<WorkroomMaster> getRecords() {
            return null == records ? new ArrayList<>() : records;
        }

    }
}
