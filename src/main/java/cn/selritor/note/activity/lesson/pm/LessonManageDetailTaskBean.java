/*
 * Holds one page of task records; getters turn missing values into non-null lists and usable page
 * numbers.
 */
package cn.selritor.note.activity.lesson.pm;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonManageDetailTaskBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private int total;
        private int size;
        private int current;
        private int pages;
        private List<LessonTask> records;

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
            // With no page count from the server, it is computed as total over size rounded up:
            // total 25, size 10 gives 2 + 1 = 3.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<LessonTask> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

    }
}
