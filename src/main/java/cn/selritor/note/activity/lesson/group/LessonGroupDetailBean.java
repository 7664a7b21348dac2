/*
 * Holds the group-detail response as Gson fills it, with SerializedName mapping server keys such
 * as "scheduleState", "ourSchool" and "foreignSchool" onto shorter fields. Its getters hide
 * missing data: getData returns a new empty DataBean, and each list getter returns a new empty
 * list when the field is absent, so callers can call isEmpty or addAll without null checks. A
 * returned empty list is not stored, so adding to it changes nothing in the bean. DataBean also
 * formats the schedule range and compares the creator with the current user.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.Utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonGroupDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // A missing "data" object yields a new DataBean whose fields are all null or zero, so
        // status reads as 0.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String createUser;
        private String title;
        private String description;
        private String provinceId;
        private String cityId;
        private String areaId;
        private String schoolId;
        @SerializedName("preparationGroupId")
        private String groupId;
        @SerializedName("preparationGroupName")
        private String group;
        @SerializedName("createUserName")
        private String leader;
        @SerializedName("schoolName")
        private String school;
        private String startTime;
        private String endTime;
        private String submissionTime;
        /**
         * Read by the activity as 0, 1 or anything else; the badge treats any other value as
         * ended.
         */
        @SerializedName("scheduleState")
        private int status;
        @SerializedName("isEditPreparationGroup")
        private boolean editable;
        @SerializedName("ourSchool")
        private List<TeacherInfo> local;
        @SerializedName("foreignSchool")
        private List<TeacherInfo> outer;

        private List<LessonFile> files;
        private List<LessonMainer> preparationList;
        private List<LessonProcess> groupTimes;

        public String getId() {
            return id;
        }

        public String getCreateUser() {
            return createUser;
        }

        /**
         * TextUtils.equals is null-safe, so a null creator matches only when UserManager also
         * returns a null user id.
         */
        public boolean isMine() {
            return TextUtils.equals(getCreateUser(), UserManager.getUserId());
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroup() {
            return group;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getLeader() {
            return leader;
        }

        public String getSchool() {
            return school;
        }

        /**
         * Both ends go through Utils.normalizeTime3 and then Utils.convertTimestamp4Date, and are
         * joined with " - "; the activity prints this as the date line.
         */
        public String getTimestamp() {
            return Utils.convertTimestamp4Date(Utils.normalizeTime3(startTime)) + " - " +
                    Utils.convertTimestamp4Date(Utils.normalizeTime3(endTime));
        }

        public String getSubmissionTime() {
            return submissionTime;
        }

        public int getStatus() {
            return status;
        }

        public boolean isCanEdit() {
            return editable;
        }

        public List<TeacherInfo> getLocal() {
            // A fresh list is created on each call when the field is absent.
            return local == null ? new ArrayList<>() : local;
        }

        public List<TeacherInfo> getOuter() {
            return outer == null ? new ArrayList<>() : outer;
        }

        public List<LessonFile> getFiles() {
            return files == null ? new ArrayList<>() : files;
        }

        public List<LessonMainer> getPreparationList() {
            return preparationList == null ? new ArrayList<>() : preparationList;
        }

        public List<LessonProcess> getGroupTimes() {
            return groupTimes == null ? new ArrayList<>() : groupTimes;
        }
    }
}
