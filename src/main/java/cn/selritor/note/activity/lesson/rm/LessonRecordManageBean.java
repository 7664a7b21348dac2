/*
 * The paged list response: a data block holding the page number, total, size and records. Its
 * getters substitute safe defaults, so the activity reads them without null or zero checks.
 */
package cn.selritor.note.activity.lesson.rm;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonRecordManageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;

    }

    public static class DataBean {
        private int current, total, pages, size;
        private List<LessonRecordManage> records;

        public int getCurrent() {
            // A missing or zero page number reads as 1, matching the activity's page-one branch.
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return Math.max(1, size);
        }

        public int getPages() {
            // When the server sends no page count, it is derived by ceiling division: total 25 at
            // size 10 gives 2 + 1 = 3. Size is at least 1, so this cannot divide by zero.
            return pages == 0 ? (getTotal() / getSize()) + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<LessonRecordManage> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

    }
}
