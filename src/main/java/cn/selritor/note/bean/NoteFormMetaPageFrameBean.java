/*
 * Describes one rectangular frame on a note form page: its upper-left corner, its size, a type
 * string and a value string, plus two date fields for the weekday of the first day and the number
 * of days in the month. Gson maps the snake_case JSON keys onto the corner coordinates. The string
 * getters never return null.
 */
package cn.selritor.note.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoteFormMetaPageFrameBean implements Serializable {
    /**
     * Position and size are plain ints with no bounds check, and a missing key leaves 0.
     */
    @SerializedName("left_up_x")
    private int leftUpX;
    @SerializedName("left_up_y")
    private int leftUpY;
    private int width;
    private int height;
    private String type;
    private String value;
    private int firstDay; // 1~7 日期第一天是星期几 1 是周日
    private int monthDays; // 该月的天数

    public int getFirstDay() {
        return firstDay;
    }

    public int getHeight() {
        return height;
    }

    public int getLeftUpX() {
        return leftUpX;
    }

    public int getLeftUpY() {
        return leftUpY;
    }

    public int getMonthDays() {
        return monthDays;
    }

    public String getType() {
        // A null type or value reads as an empty string, so callers can compare or test for
        // emptiness without a null check. The setters still store null as given.
        return type == null ? "" : type;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public int getWidth() {
        return width;
    }

    public void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeftUpX(int leftUpX) {
        this.leftUpX = leftUpX;
    }

    public void setLeftUpY(int leftUpY) {
        this.leftUpY = leftUpY;
    }

    public void setMonthDays(int monthDays) {
        this.monthDays = monthDays;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
