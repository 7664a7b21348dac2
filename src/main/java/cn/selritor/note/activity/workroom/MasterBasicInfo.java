/*
 * Gson wrapper for studio basic info, whose getData never returns null. The nested DataBean maps
 * the studio logo url, name, introduction and member array to logo, name, description and members.
 * Of these, only members is null-guarded.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterBasicInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        // When data is absent, each call builds a new empty DataBean, whose string getters return
        // null and whose member list is empty.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("studioLogoUrl")
        private String logo;
        @SerializedName("studioName")
        private String name;
        @SerializedName("studioIntroduction")
        private String description;
        @SerializedName("memberArray")
        private List<TeacherInfo> members;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<TeacherInfo> getMembers() {
            return members == null ? new ArrayList<>() : members;
        }
    }
}
