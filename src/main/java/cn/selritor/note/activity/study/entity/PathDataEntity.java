/*
 * Gson-mapped point of study path data; content is private, so reads go through getContent, which
 * passes the raw text through StringUtil.replaceBlank.
 */
package cn.selritor.note.activity.study.entity;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

public class PathDataEntity {

    public String status;

    @SerializedName("timePoint")
    public String timestamp;

    private String content;

    /**
     * Kept as the raw server string, with no parsing.
     */
    public String score;

    /**
     * 是否启用跳转
     */
    public int isEnableJump;
    /**
     * 跳转id
     */
    @SerializedName("courseId")
    public String jumpId;

    public String getContent() {
        return StringUtil.replaceBlank(content);
    }
}
