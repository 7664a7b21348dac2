/*
 * Serializable model of a case video, filled by Gson and also carrying local download progress.
 * The title is read from any of three JSON keys. Four checks read the transcoding status. can() is
 * true for Done or Failed, and show() for Doing or Failed. showConvertIng() and showConvertError()
 * each match exactly one of those two. An empty or unknown status makes all four false.
 */
package cn.selritor.note.activity.lesson.cases;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class LessonCaseVideo implements Serializable {

    private String downloadPath;                   //地址
    private String id;
    /**
     * Accepts mTitle, courseTitle or name. If several appear, Gson keeps the one read last.
     */
    @SerializedName(value = "mTitle", alternate = {"courseTitle", "name"})
    private String title;                   //标题
    private String thumbnail;                //缩略图
    @SerializedName("preparationCaseId")
    private String caseId;                   //案例id
    /**
     * Neither constructor sets progress; it stays 0 until setProgress is called.
     */
    private int progress;                   //下载进度
    private String transitionFailedCount;    //转码失败次数
    private String transitionStatus;         //转码状态(Done:已完毕,Failed:转码失败,Doing:转码中)
    private String fileCount;
    @SerializedName("memberUserInfo")
    private TeacherInfo createUserInfo;//基本信息
    private boolean isCreator;                    //是否创建人
    private boolean editable;                   //编辑权限

    public void setId(String id) {
        this.id = id;
    }

    public LessonCaseVideo() {

    }

    /**
     * Sets only id, title and path, so transitionStatus is null and all four status checks return
     * false.
     */
    public LessonCaseVideo(String id, String title, String downloadPath) {
        this.id = id;
        this.title = title;
        this.downloadPath = downloadPath;
    }

    public String getId() {
        return id;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setPath(String path) {
        this.downloadPath = path;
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

    //转码已结束(完毕或失败)
    public boolean can() {
        // Matching is case-sensitive: "Failed" makes both can() and show() true, "Doing" only
        // show(), and "done" neither.
        return !TextUtils.isEmpty(transitionStatus) && Arrays.asList("Done", "Failed").contains(transitionStatus);
    }

    //转码中或转码失败
    public boolean show() {
        return !TextUtils.isEmpty(transitionStatus) && Arrays.asList("Doing", "Failed").contains(transitionStatus);
    }

    //显示转码中
    public boolean showConvertIng() {
        return !TextUtils.isEmpty(transitionStatus) && TextUtils.equals(transitionStatus, "Doing");
    }

    //显示转码失败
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
        // When user info is missing, each call returns a new TeacherInfo, so changes made to it
        // are not kept on this object.
        return null == createUserInfo ? new TeacherInfo() : createUserInfo;
    }
}
