/*
 * Serializable model of one step in a lesson-preparation process: a name, a type, a state, a time
 * window, owner and school ids, and a local "in progress" flag. Gson fills it from the server, and
 * it is also carried in `LessonMainer`'s process list. The setters return this so that a process
 * can be updated in one chained expression.
 */
package cn.selritor.note.activity.lesson.group;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonProcess implements Serializable {

    /**
     * Read from `mName`, `name` or `typeName`, so several response shapes fill the same field.
     */
    @SerializedName(alternate = {"name", "typeName"}, value = "mName")
    private String name;
    private int type;
    /**
     * The `state` and `status` fields are separate, and each maps its own JSON key.
     */
    private int state;
    private String startTime;
    private String endTime;
    private String date;
    private String id;
    private String userId;
    private String schoolId;
    private int status;
    private String timestamp;
    /**
     * Set through `setIng`; both it and `state` can be changed after parsing.
     */
    private boolean ing;

    public LessonProcess setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public LessonProcess setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public LessonProcess setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public LessonProcess setState(int state) {
        this.state = state;
        return this;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Both time getters pass the raw value through `StringUtil.replaceBlank` before returning it.
     */
    public String getStartTime() {
        return StringUtil.replaceBlank(startTime);
    }

    public String getEndTime() {
        return StringUtil.replaceBlank(endTime);
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public LessonProcess setIng(boolean ing) {
        this.ing = ing;
        return this;
    }

    public boolean isIng() {
        return ing;
    }
}
