/*
 * Stores one calendar entry with an int id and a participants list alongside the same fields as
 * PublishCalendarBaseBean, which it declares itself instead of extending that class. The public
 * constants name the codes for repeatLevel (0 to 5, with 2 for weekly), isAllDay (0 or 1) and
 * urgentLevel (0 to 3). The setters accept any int, so only callers keep these ranges. String
 * getters return "" for null, and getParticipantsList returns a new empty list.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class PublishCalendarBean {
    //    1：每天、2：每周、3：每月、4：每年、5：工作日
    public static final int REPEAT_NO = 0;
    public static final int REPEAT_EVERY_DAY = 1;
    public static final int REPEAT_WEEK = 2;
    public static final int REPEAT_EVERY_MONTH = 3;
    public static final int REPEAT_EVERY_YEAR = 4;
    public static final int REPEAT_WORK_DAY = 5;

    /**
     * These are the two values meant for isAllDay, which is stored as an int rather than a
     * boolean.
     */
    public static final int UN_ALL_DAY = 0;
    public static final int IS_ALL_DAY = 1;

    /**
     * URGENT_0 to URGENT_3 are the codes for urgentLevel; setUrgentLevel does not check that a
     * value lies in 0 to 3.
     */
    public static final int URGENT_0 = 0;
    public static final int URGENT_1 = 1;
    public static final int URGENT_2 = 2;
    public static final int URGENT_3 = 3;

    /**
     * A primitive int, so an entry whose id was never set reads 0.
     */
    private int id;
    private String title;
    private String content;
    private int repeatLevel;    //重复级别
    private String startTime;   //开始时间
    private String endTime; //结束时间
    private int isAllDay;   //是否全天
    private int urgentLevel;    //紧急程度
    private String remindTime;  //提醒时间
    private String position;    //地址
    private String details; //详情
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * this bean.
     */
    private List<String> participantsList;  //参与人

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRepeatLevel() {
        return repeatLevel;
    }

    public void setRepeatLevel(int repeatLevel) {
        this.repeatLevel = repeatLevel;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(int isAllDay) {
        this.isAllDay = isAllDay;
    }

    public int getUrgentLevel() {
        return urgentLevel;
    }

    public void setUrgentLevel(int urgentLevel) {
        this.urgentLevel = urgentLevel;
    }

    public String getRemindTime() {
        return remindTime == null ? "" : remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDetails() {
        return details == null ? "" : details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<String> getParticipantsList() {
        // For a null field this returns a new ArrayList that is not stored, so items added to it
        // are lost; attach a list with setParticipantsList instead.
        return participantsList == null ? new ArrayList<>() : participantsList;
    }

    public void setParticipantsList(List<String> participantsList) {
        this.participantsList = participantsList;
    }
}
