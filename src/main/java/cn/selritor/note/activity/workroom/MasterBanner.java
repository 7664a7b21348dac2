/*
 * Gson model of a workroom banner, used both by the list rows and by the detail screen. The
 * getters for content, linkList and fileList turn null into an empty string or a fresh empty list,
 * so callers can test isEmpty without a null check. The other getters return raw values. Status is
 * the only settable field, and isEnable reads it.
 */
package cn.selritor.note.activity.workroom;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterBanner implements Serializable {

    private String id;
    @SerializedName("bannerTitle")
    private String title;
    @SerializedName("bannerFileId")
    private String bannerId;
    @SerializedName("bannerUrl")
    private String url;
    @SerializedName("editTime")
    private String timestamp;
    @SerializedName("bannerContent")
    private String content;
    @SerializedName("externalLinkList")
    private List<LinkBean> linkList;
    /**
     * Without a SerializedName, Gson fills this from the JSON key fileList itself.
     */
    private List<LessonFile> fileList;
    /**
     * 启用状态 1启用
     */
    private int status;

    public MasterBanner() {
    }

    public MasterBanner(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getUrl() {
        return url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<LinkBean> getLinkList() {
        // The fresh list is never stored, so anything added to it is lost.
        return linkList == null ? new ArrayList<>() : linkList;
    }

    public List<LessonFile> getFileList() {
        return fileList == null ? new ArrayList<>() : fileList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isEnable() {
        return status == 1;
    }
}
