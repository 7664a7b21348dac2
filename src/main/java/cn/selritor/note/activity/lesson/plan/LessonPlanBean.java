/*
 * Wraps a paged list response of lesson plans; the getters substitute defaults so a missing data
 * block or zero fields still give usable paging values and an empty record list.
 */
package cn.selritor.note.activity.lesson.plan;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int total;
        private int size;
        private int pages;

        public int getCurrent() {
            // Clamped to at least 1 so a missing page number reads as the first page.
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            // Keeping size at least 1 prevents division by zero in getPages.
            return Math.max(1, size);
        }

        public int getPages() {
            // When the server sends 0 pages, rounds total/size up, e.g. total 21 and size 10 give
            // 2 + 1 = 3.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<LessonPlan> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        private List<LessonPlan> records;
    }
}
