/*
 * Gson-mapped page of TrackEntity rows, using the same clamping of current and size, page-count
 * derivation and null-list handling as StudyPageEntity.
 */
package cn.selritor.note.activity.study.entity;

import java.util.ArrayList;
import java.util.List;

public class TrackPageEntity {

    /* 学习跟踪列表 */
    private List<TrackEntity> records;

    /* 当前页 */
    private int current;

    /* 总页数 */
    private int pages;

    /* 总条数 */
    private int total;

    /* 每页显示条数 */
    private int size;


    public int getCurrent() {
        return Math.max(1, current);
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return Math.max(1, size);
    }

    /**
     * When pages is 0 it becomes the ceiling of total / size, e.g. 7 rows with a size of 0 clamp
     * to size 1 and give 7 pages.
     */
    public int getPages() {
        return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
    }

    public List<TrackEntity> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }
}
