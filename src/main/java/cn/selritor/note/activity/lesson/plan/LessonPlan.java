/*
 * Holds one lesson plan parsed by Gson, with serialized names mapping server keys onto the fields,
 * and is Serializable so it can travel in an Intent or Bundle. LessonPlanAdapter reads the title,
 * description, begin–end range, counts and participant avatars from it for each row.
 */
package cn.selritor.note.activity.lesson.plan;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.Utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonPlan implements Serializable {

    /**
     * Gson fills id from whichever of mId, planId or id the JSON carries.
     */
    @SerializedName(value = "mId", alternate = {"planId", "id"})
    private String id;
    private int planType;
    private String title;
    @SerializedName("description")
    private String content;
    private String beginTime;
    private String endTime;
    @SerializedName("finishTaskNum")
    private int count;// 已完成的听课次数
    @SerializedName("totalTaskNum")
    private int totalCount; // 听课总次数
    private String timestamp;

    private List<TeacherInfo> userInfoList;

    private int type;

    public String getId() {
        return id;
    }

    public int getPlanType() {
        return planType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Builds the shown range from beginTime and endTime, each passed through Utils.normalizeTime3
     * and then Utils.convertTimestamp4Date, joined by " - ".
     */
    public String getTimestamp() {
        return Utils.convertTimestamp4Date(Utils.normalizeTime3(beginTime)) + " - " + Utils.convertTimestamp4Date(Utils.normalizeTime3(endTime));
    }

    /**
     * A null list yields a fresh empty list on each call, so callers can iterate without a null
     * check, but anything added to that list is not kept.
     */
    public List<TeacherInfo> getUsers() {
        return userInfoList == null ? new ArrayList<>() : userInfoList;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns this so both counts can be set in one chained expression.
     */
    public LessonPlan setCount(int count) {
        this.count = count;
        return this;
    }

    public int getCount() {
        return count;
    }

    public LessonPlan setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
