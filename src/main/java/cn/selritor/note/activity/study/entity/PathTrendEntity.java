/*
 * Gson-mapped point of a trend series: a float learning duration paired with a date label already
 * formatted by the server.
 */
package cn.selritor.note.activity.study.entity;

import com.google.gson.annotations.SerializedName;

public class PathTrendEntity {

    @SerializedName("learnDuration")
    public float duration;

    /**
     * 格式化后的日期
     */
    @SerializedName("dateStr")
    public String date;

}
