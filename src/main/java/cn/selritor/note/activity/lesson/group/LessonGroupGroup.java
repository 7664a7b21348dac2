/*
 * Gson-mapped response holding a list of groups. Each group carries an id, a name, location
 * fields, a school id and two teacher lists. The list getters return a new empty list in place of
 * null, so callers can iterate without null checks. Items added to that returned empty list are
 * not kept in the bean.
 */
package cn.selritor.note.activity.lesson.group;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonGroupGroup extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String area;
        private String city;
        private String schoolId;
        private String name;
        private String province;
        /**
         * The JSON key ourSchool fills local, and foreignSchool fills outer.
         */
        @SerializedName("ourSchool")
        private List<TeacherInfo> local;
        @SerializedName("foreignSchool")
        private List<TeacherInfo> outer;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public List<TeacherInfo> getLocal() {
            return local == null ? new ArrayList<>() : local;
        }

        public List<TeacherInfo> getOuter() {
            return outer == null ? new ArrayList<>() : outer;
        }

    }
}
