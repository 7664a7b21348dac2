/*
 * Holds one page of review records from the list response, together with paging counts. Its
 * getters fill in defaults, so callers get a size of at least 1, a page count even when the server
 * sends 0, and a non-null record list.
 */
package cn.selritor.note.activity.lesson.cases;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonGroupCaseReviewBean implements Serializable {
    private int current;
    private int total;
    private int size;
    private int pages;
    private List<LessonGroupCaseReview> records;


    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        // The floor of 1 keeps the division in getPages from dividing by zero.
        return Math.max(1, this.size);
    }

    public int getPages() {
        // When pages is 0 it is derived from total and size, for example total 25 and size 10
        // gives 2 + 1 = 3.
        return this.pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : this.pages;
    }

    public List<LessonGroupCaseReview> getRecords() {
        // A missing list becomes an empty list, so the caller's size() and isEmpty() checks still
        // work.
        return this.records == null ? new ArrayList<>() : this.records;
    }
}
