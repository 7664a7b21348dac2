/*
 * A Gson response wrapper for a paged list of MasterProfile records. getData and getRecords never
 * return null, and the page count is derived when the server omits it.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MasterProfileBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private int total;
        private int size;

        private List<MasterProfile> records;

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            // Clamping the size to at least 1 keeps the division in getPages from dividing by
            // zero.
            return Math.max(1, size);
        }

        public int getPages() {
            // When pages is 0, this is the ceiling of total over size. For example, total 23 and
            // size 10 give 2 + 1 = 3.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<MasterProfile> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
