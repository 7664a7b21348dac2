/*
 * A named entry with an id and a list of TeacherInfo members, which Gson fills from the
 * researchUserInfoList key.
 */
package cn.selritor.note.bean;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResearchUser extends BaseBean {

    private String id;
    private String name;
    @SerializedName("researchUserInfoList")
    private List<TeacherInfo> users;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TeacherInfo> getUsers() {
        // A missing list reads as a new empty list, so loops over the members need no null check.
        return users == null ? new ArrayList<>() : users;
    }
}
