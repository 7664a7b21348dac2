/*
 * One result entry in a workroom list, read from JSON by Gson, which maps columnType, publishTime
 * and createUserObject onto type, timestamp and user. getRelateDataType returns dataType, and
 * getUser returns an empty TeacherInfo when no creator is present.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterResults implements Serializable {
    private String id;
    private String dataId;
    /**
     * Together with dataType, this selects the background and type icons in MasterResultsAdapter.
     */
    @SerializedName("columnType")
    private int type;
    private int dataType;
    private String title;
    @SerializedName("publishTime")
    private String timestamp;
    @SerializedName("createUserObject")
    private TeacherInfo user;

    public String getId() {
        return id;
    }

    public String getDataId() {
        return dataId;
    }

    public int getType() {
        return type;
    }

    public int getRelateDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public TeacherInfo getUser() {
        return user == null ? new TeacherInfo() : user;
    }

}
