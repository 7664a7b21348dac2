/*
 * Gson-mapped page of a course list, with counts by status, the ids of courses already selected
 * and a required class-hour figure. Getters clamp current and size to at least 1, derive the page
 * count when the server sends none, and replace null lists with new empty ones.
 */
package cn.selritor.note.activity.study.entity;

import java.util.ArrayList;
import java.util.List;

public class StudyPageEntity {
    /* 课程列表 */
    private List<StudyEntity> records;

    /* 当前页 */
    private int current;

    /* 总页数 */
    private int pages;

    /* 总条数 */
    private int total;

    /* 每页显示条数 */
    private int size;

    /* 进行中课程使用 */
    private int inProgress;

    /* 未开始使用 */
    private int notStarted;

    /* 已完成使用 */
    private int finished;

    /* 已选课程ID集合 */
    private List<String> userSelectedCourseIdList;

    /* 需选课时 */
    private int needSelectedClassHour;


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
     * A pages value of 0 is treated as missing and computed by ceiling division, e.g. total 25
     * with size 10 gives 2 + 1 = 3, and total 0 gives 0.
     */
    public int getPages() {
        return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
    }

    public int getInProgress() {
        return inProgress;
    }

    public int getNotStarted() {
        return notStarted;
    }

    public int getFinished() {
        return finished;
    }

    public int getNeedSelectedClassHour() {
        return needSelectedClassHour;
    }

    /**
     * Returns a fresh empty list on null, so additions to that list are not kept in this object.
     */
    public List<String> getUserSelectedCourseIdList() {
        return userSelectedCourseIdList == null ? new ArrayList<>() : userSelectedCourseIdList;
    }

    public List<StudyEntity> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }
}
