/*
 * Holds one lesson-preparation group as parsed by Gson, where SerializedName maps server keys onto
 * shorter field names, and formats parts of it for display. Getters guard callers against missing
 * lists and combine grade, subject and times into labels. A select flag carries multi-selection
 * state, and isCreator compares the creator with the signed-in user.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonGroup implements Serializable {

    //id
    private String id;
    //是否是组长
    private boolean leader;
    //主备流程当前节点状态
    @SerializedName("scheduleState")
    private int status;
    //创建人
    private String createUser;
    //年级
    @SerializedName("gradeName")
    private String grade;
    //学科
    @SerializedName("subjectName")
    private String subject;
    //标题
    private String title;
    //主备成员
    @SerializedName("preparationUser")
    private List<TeacherInfo> users;
    //主备成员个数
    @SerializedName("preparationCount")
    private int usersCount;
    //流程节点
    @SerializedName("groupFlowArray")
    private List<LessonGroupFlow> groupFlow;
    //所属校区
    @SerializedName("schoolName")
    private String school;
    //校区ID
    private String schoolId;
    //逻辑负责人ID
    private String columnSelectedId;
    //所属教研组
    @SerializedName("groupName")
    private String team;
    //主备开始时间
    private String startTime;
    //主备结束时间
    private String endTime;
    //心得总结提交时间
    private String submissionTime;

    //是否是主备主标题
    private boolean isMain;


    public String getId() {
        return id;
    }


    public int getStatus() {
        return status;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * TextUtils.equals accepts nulls, so a null creator matches only when the current user ID is
     * also null.
     */
    public boolean isCreator() {
        return TextUtils.equals(createUser, UserManager.getUserId());
    }

    public boolean isMain() {
        return isMain;
    }

    public String getTitle() {
        return title;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Joins the two with a middle dot, so grade Seven and subject Math give "Seven · Math".
     */
    public String getGradeSubject() {
        return grade + " · " + subject;
    }

    /**
     * A null list yields a new empty list on every call, so anything added to that result is not
     * kept in this object.
     */
    public List<TeacherInfo> getUsers() {
        return users == null ? new ArrayList<>() : users;
    }

    public int getUsersCount() {
        return usersCount;
    }

    public List<LessonGroupFlow> getGroupFlow() {
        return groupFlow == null ? new ArrayList<>() : groupFlow;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchool() {
        return school;
    }

    public String getTeam() {
        return team;
    }

    public String getStartTime() {
        return StringUtil.replaceBlank(startTime);
    }

    public String getEndTime() {
        return StringUtil.replaceBlank(endTime);
    }

    /**
     * Joins the start and end values with " - " after replaceBlank, turning every hyphen into a
     * dot, so a start of 1-2 and an end of 3-4 become "1.2 - 3.4".
     */
    public String getTimestamp() {
        return getStartTime().replace("-", ".") + " - " + getEndTime().replace("-", ".");
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public String getColumnSelectedId() {
        return columnSelectedId;
    }


    public static class LessonGroupFlow implements Serializable {

        private String name;
        private String value;


        /**
         * Formats one flow step as a bulleted line, so name Draft and value Done give "· Draft
         * Done".
         */
        public String getText() {
            return "· " + name + " " + value;
        }

    }


    //默认 false 用于多选状态
    private boolean select;


    /**
     * Multi-select marker, which stays false until set.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
