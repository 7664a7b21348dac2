/*
 * Holds one page of the lesson-group list response; getData and getRecords return empty objects
 * instead of null.
 */
package cn.selritor.note.activity.lesson.group;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonGroupBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private int current;
        private int total;
        private int size;
        private int pages;
        private List<LessonGroup> records;
        private String caseSubmissionRate;
        private String classHourCount;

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
            // When pages is 0, the count comes from ceiling division: total 21 and size 10 give 2
            // + 1 = 3. getSize never returns less than 1, so the division cannot be by zero.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<LessonGroup> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        public String getClassHourCount() {
            return classHourCount;
        }

        public String getCaseSubmissionRate() {
            return caseSubmissionRate;
        }
    }
}
