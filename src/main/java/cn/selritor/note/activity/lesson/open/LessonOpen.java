/*
 * Gson model of one open-lesson activity that maps server keys to local fields and turns raw codes
 * into display text. The getters never return null lists, format the date range, and map the type
 * and scope codes to Chinese labels, so the list adapter and the detail header can bind values
 * directly.
 */
package cn.selritor.note.activity.lesson.open;

import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonOpen implements Serializable {

    private String id;

    @SerializedName("activityName")
    private String title;
    @SerializedName("activityDetail")
    private String content;

    @SerializedName("isInvited")
    private int judges;

    private String endDate;

    private String startDate;

    private String timestamp;

    @SerializedName("publicScope")
    private int range;

    @SerializedName("courseCount")
    private int count;

    @SerializedName("activityType")
    private int type;

    private List<SessionDetailBean> courseList;

    /**
     * users is filled from whichever of the keys list, teacherInfo or judgeList the response
     * carries.
     */
    @SerializedName(value = "list", alternate = {"teacherInfo", "judgeList"})
    private List<TeacherInfo> users;

    private int status; // 1 未开始 2 进行中 3已结束

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStartDate() {
        return StringUtil.replaceBlank(startDate);
    }

    public String getEndDate() {
        return StringUtil.replaceBlank(endDate);
    }

    public String getType() {
        // Codes 1 to 4 have their own labels; any other value, including the default 0, reads as
        // 其他.
        return type == 1 ? "公开课" : type == 2 ? "竞赛课" : type == 3 ? "研讨课" : type == 4 ? "开放日课" : "其他";
    }

    public String getTimestamp() {
        // Both dates first pass through StringUtil.replaceBlank, then dashes become dots, so a
        // yyyy-MM-dd pair becomes "yyyy.MM.dd - yyyy.MM.dd".
        return getStartDate().replace("-", ".") + " - " + getEndDate().replace("-", ".");
    }

    public boolean isJudges() {
        return judges == 1;
    }

    public int getJudges() {
        return judges;
    }

    public void setJudges(int judges) {
        this.judges = judges;
    }

    public String getRange() {
        // Only codes 1 and 2 have labels; every other code, including 0, falls through to 本校.
        return range == 1 ? "全网" : range == 2 ? "区内" : "本校";
    }

    public String getCount() {
        // A zero courseCount falls back to the course list size, e.g. count 0 with 4 courses gives
        // 共4个课程.
        return "共" + (count == 0 ? getCourseList().size() : count) + "个课程";
    }

    public List<TeacherInfo> getUsers() {
        return users == null ? new ArrayList<>() : users;
    }

    public List<SessionDetailBean> getCourseList() {
        return courseList == null ? new ArrayList<>() : courseList;
    }
}
