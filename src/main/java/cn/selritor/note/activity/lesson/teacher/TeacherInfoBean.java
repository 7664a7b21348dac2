/*
 * Wraps one page of TeacherInfo records from a paged list response. Page number and page size
 * getters are clamped, so callers never see a value below one.
 */
package cn.selritor.note.activity.lesson.teacher;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private int current;  // 当前页
        private int size;  // 每页条数
        private int pages;  // 总页数
        private int total;  // 总条数
        private List<TeacherInfo> records;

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
            // When the server omits pages, it is derived by ceiling division: total 25 with size
            // 10 gives 2 + 1 = 3, and total 0 gives 0. Clamping size keeps the division away from
            // zero.
            return pages != 0 ? pages : (getTotal() / getSize()) + (getTotal() % getSize() == 0 ? 0 : 1);
        }

        public List<TeacherInfo> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }
}
