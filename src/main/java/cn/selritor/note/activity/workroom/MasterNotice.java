/*
 * Holds one workroom notice as mapped from JSON by Gson, with renamed keys and three accepted keys
 * for the release time. The content and list getters replace null with an empty value, and
 * deletable reports whether selectedType is 2.
 */
package cn.selritor.note.activity.workroom;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterNotice implements Serializable {

    private String id;

    @SerializedName("noticeTitle")
    private String title;

    @SerializedName("noticeContent")
    private String content;

    /**
     * Gson fills this from whichever of mTime, releaseTime or formatReleaseTime appears. If
     * several appear, the last one read wins.
     */
    @SerializedName(value = "mTime", alternate = {"releaseTime", "formatReleaseTime"})
    private String timestamp;

    @SerializedName(value = "externalLinkList")
    private List<LinkBean> linkList;

    private List<LessonFile> fileList;

    @SerializedName(value = "selectedType")
    private int type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * A missing list yields a new empty list on each call, so items added to it are not stored on
     * the notice.
     */
    public List<LinkBean> getLinkList() {
        return linkList == null ? new ArrayList<>() : linkList;
    }

    public List<LessonFile> getFileList() {
        return fileList == null ? new ArrayList<>() : fileList;
    }

    /**
     * Only selectedType 2 allows deleting. For example, 1 or an absent key (read as 0) returns
     * false.
     */
    public boolean deletable() {
        return type == 2;
    }

}
