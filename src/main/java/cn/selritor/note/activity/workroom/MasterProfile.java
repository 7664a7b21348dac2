/*
 * A serializable model of a workroom post, filled by Gson from list responses. Its getters replace
 * a null content, author or file list with an empty value, so callers need no null checks. isMime
 * compares the creator id with the logged-in user's id. The three-argument constructor sets only
 * the project, studio and column ids.
 */
package cn.selritor.note.activity.workroom;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.data.UserManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class MasterProfile implements Serializable {

    private String projectId;
    private String studioId;
    private String columnId;
    private String id;
    private String title;
    private String content;

    /**
     * The JSON key "publishTime" is mapped onto this field.
     */
    @SerializedName(value = "publishTime")
    private String timestamp;
    private int status;
    private String createUser;//用户id
    private List<LessonFile> fileList;

    @SerializedName(value = "createUserObject")
    private TeacherInfo user;

    public MasterProfile() {
    }

    public MasterProfile(String projectId, String studioId, String columnId) {
        this.projectId = projectId;
        this.studioId = studioId;
        this.columnId = columnId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getStudioId() {
        return studioId;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns an empty string when content is null or empty.
     */
    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }


    public String getTimestamp() {
        return timestamp;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so this also returns true when both the user id
     * and createUser are null.
     */
    public boolean isMime() {
        return TextUtils.equals(UserManager.getUserId(), createUser);
    }

    /**
     * A fresh TeacherInfo is returned on each call when none was parsed; it is not stored, so
     * changes made to it are lost.
     */
    public TeacherInfo getUser() {
        return user == null ? new TeacherInfo() : user;
    }

    /**
     * The same applies here: when no list was parsed, items added to the returned list are not
     * kept.
     */
    public List<LessonFile> getFileList() {
        return fileList == null ? new ArrayList<>() : fileList;
    }
}
