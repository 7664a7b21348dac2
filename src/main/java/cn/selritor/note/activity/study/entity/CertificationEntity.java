/*
 * Gson-mapped holder for one certificate record; several JSON keys are renamed onto shorter public
 * fields, and the class carries data only.
 */
package cn.selritor.note.activity.study.entity;

import com.google.gson.annotations.SerializedName;

public class CertificationEntity {

    public String id;

    public String name;

    /**
     * Filled from the JSON key certifTypeStr, not from a key named content.
     */
    @SerializedName("certifTypeStr")
    public String content;

    /**
     * 是否支持下载
     */
    @SerializedName("isEnableDownload")
    public int enable;

    public String url;

    @SerializedName("templateThumbnailUrl")
    public String path;

    @SerializedName("certifType")
    public int type;
}
