/*
 * Serializable model of a video or resource item in a group lesson case, filled by Gson from JSON
 * and carrying a download progress that is set locally. Its display checks are derived from the
 * transitionStatus string, which the code compares with "Doing", "Done" and "Failed"; an empty or
 * unknown value makes every check false.
 */
package cn.selritor.note.activity.lesson.cases;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 集体备课方案视频
 */
public class LessonGroupCaseVideo implements Serializable {
    private String id, thumbnail, downloadPath, transitionStatus, fileCount/*分类详细资源 文件数量*/,
            transitionFailedCount/*分类详细资源 转码失败数量*/;
    @SerializedName(value = "preparationCaseId")
    private String caseId;
    /**
     * Gson reads the title from mTitle, or from courseTitle or name when one of those keys appears
     * instead.
     */
    @SerializedName(value = "mTitle", alternate = {"courseTitle", "name"})
    private String title;
    @SerializedName("memberUserInfo")
    private TeacherInfo createUserInfo;
    private boolean isCreator/*分类详细资源 是否为创建者*/, editable;
    //业务参数
    private int progress;//下载进度

    public LessonGroupCaseVideo() {
    }

    /**
     * Builds an item from only the id, title and path, leaving the status fields null, so every
     * status check returns false.
     */
    public LessonGroupCaseVideo(String id, String title, String downloadPath) {
        this.id = id;
        this.title = title;
        this.downloadPath = downloadPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public String getCaseId() {
        return this.caseId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getPath() {
        return downloadPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public String getFileCount() {
        return fileCount;
    }

    /**
     * True once the status is Done or Failed; false while it is Doing or for any other value.
     */
    public boolean can() {
        return !TextUtils.isEmpty(transitionStatus) && Arrays.asList("Done", "Failed").contains(transitionStatus);
    }

    //分类详细资源 控制是否显示
    public boolean show() {
        // True for Doing or Failed, and false once the status is Done.
        return !TextUtils.isEmpty(transitionStatus) && Arrays.asList("Doing", "Failed").contains(transitionStatus);
    }

    //分类详细资源 控制转码中是否显示
    public boolean showConvertIng() {
        return !TextUtils.isEmpty(transitionStatus) && TextUtils.equals(transitionStatus, "Doing");
    }

    //分类详细资源 控制转码失败是否显示
    public boolean showConvertError() {
        return !TextUtils.isEmpty(transitionStatus) && TextUtils.equals(transitionStatus, "Failed");
    }

    public String getTransitionFailedCount() {
        return transitionFailedCount;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public TeacherInfo getCreateUserInfo() {
        // A missing creator yields a fresh empty TeacherInfo, so callers never get null.
        return createUserInfo == null ? new TeacherInfo() : createUserInfo;
    }
}
