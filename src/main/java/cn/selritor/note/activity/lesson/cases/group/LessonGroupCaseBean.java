/*
 * Parses a paged list of group cases. Each getter returns a usable default, such as an empty
 * holder, an empty list or a page size of at least 1, so callers need no null or zero checks.
 */
package cn.selritor.note.activity.lesson.cases.group;

import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

// 教研案例清单
public class LessonGroupCaseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // A missing data block yields an empty holder whose counts are all 0.
        return null == data ? new DataBean() : data;
    }

    public static class DataBean {
        private int current; // 当前页
        private int total; // 总数
        private int size; // 每页数
        private int pages; // 总页数
        private List<LessonCase> records; // 数据集合

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            // The size is held at 1 or more, so the page count below never divides by zero.
            return Math.max(1, size);
        }

        public int getPages() {
            // When the server sends 0 pages, the count is worked out by rounding up: a total of 25
            // with a size of 10 gives 2 + 1 = 3.
            return 0 == pages ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<LessonCase> getRecords() {
            return null == records ? new ArrayList<>() : records;
        }
    }
}
