/*
 * Carries the calendar fields that PublishCalendarJoinBean and PublishCalendarJoinIdBean inherit:
 * title, content, repeat and urgency levels, start, end and remind times as strings, an all-day
 * flag, position and details. Every String getter returns "" for null, and the int fields read 0
 * when unset. The setters store values without checks, so nothing here keeps the int codes within
 * any range.
 */
package cn.selritor.note.bean;

public class PublishCalendarBaseBean {
    private String title;   //标题
    private String content;
    /**
     * PublishCalendarBean declares REPEAT_* constants for its own field of the same name.
     */
    private int repeatLevel;    //重复级别
    private String startTime;   //开始时间
    private String endTime; //结束时间
    /**
     * The flag is an int; PublishCalendarBean names the values 0 and 1 as UN_ALL_DAY and
     * IS_ALL_DAY.
     */
    private int isAllDay;   //是否全天
    private int urgentLevel;    //紧急程度
    private String remindTime;  //提醒时间
    private String position;    //地址
    private String details; //详情

    public String getTitle() {
        // Because null comes back as "", a caller cannot tell a title that was never set from one
        // set to null or to "".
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
}
