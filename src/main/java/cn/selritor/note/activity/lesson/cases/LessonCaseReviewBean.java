/*
 * Holds one page of reviews plus paging counts; the getters return fallbacks for zero and null
 * values.
 */
package cn.selritor.note.activity.lesson.cases;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonCaseReviewBean implements Serializable {
    private int current, total, size, pages;
    private List<LessonCaseReview> records;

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
        // When pages is 0, the count is worked out by rounding up. For example, total 23 with size
        // 10 gives 2 + 1 = 3.
        return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
    }

    public List<LessonCaseReview> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }
}
