/*
 * Models a logged-in user: getData returns a DataBean with profile strings, role codes and a list
 * of school entries. Each school (Bean) holds region ids and names, flat grade, subject and class
 * lists, and a gradeClassSubjectObj list of GradeBean whose items nest their own subject and class
 * lists. GradeBean, ClazzBean and SubjectBean all expose getId, getCode and getName over their
 * prefixed fields, so code can read them in the same way. List getters turn null into a fresh
 * empty list that is not stored, while string getters return null unchanged.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class LoginUserBean extends BaseBean {

    /**
     * The field is public as well as reachable through getData; reading it directly skips the
     * empty DataBean fallback.
     */
    public DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    /**
     * Profile fields are plain strings returned unchanged; only the two list getters guard against
     * null.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String avatar;
        private String gender;
        private String phone;
        private String userLevel;
        private String latestLoginOrgId;
        private List<String> roleCodeList;// 角色列表
        private List<Bean> schoolLists;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getLatestLoginOrgId() {
            return latestLoginOrgId;
        }

        /**
         * A user with no schools gets an empty list, so loops over schools simply do not run.
         */
        public List<Bean> getSchoolLists() {
            return schoolLists == null ? new ArrayList<>() : schoolLists;
        }

        public List<String> getRoleCodeList() {
            return roleCodeList == null ? new ArrayList<>() : roleCodeList;
        }
    }

    public static class Bean {
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String schoolId;
        private String schoolName;
        private int evaluateIsShow;// 是否展示点评 0展示
        private List<GradeBean> gradeList;
        private List<SubjectBean> subjectList;
        private List<ClazzBean> classList;
        /**
         * Has the same element type as gradeList; each GradeBean here can carry its own
         * subjectList and classList.
         */
        private List<GradeBean> gradeClassSubjectObj;

        /**
         * The flag is inverted: 0 gives true, and any other value, such as 1, gives false; an
         * absent value is 0 and so also gives true.
         */
        public boolean isEvaluateShow() {
            return evaluateIsShow == 0;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<GradeBean> getGradeList() {
            return gradeList == null ? new ArrayList<>() : gradeList;
        }

        public List<SubjectBean> getSubjectList() {
            return subjectList == null ? new ArrayList<>() : subjectList;
        }

        public List<ClazzBean> getClassList() {
            return classList == null ? new ArrayList<>() : classList;
        }

        public List<GradeBean> getGradeClassSubjectObj() {
            return gradeClassSubjectObj == null ? new ArrayList<>() : gradeClassSubjectObj;
        }
    }

    /**
     * A grade entry; its nested lists fall back to fresh empty lists, like the school-level ones.
     */
    public static class GradeBean {
        private String gradeId;
        private String gradeCode;
        private String gradeName;
        private List<SubjectBean> subjectList;
        private List<ClazzBean> classList;

        public String getId() {
            return gradeId;
        }

        public String getCode() {
            return gradeCode;
        }

        public String getName() {
            return gradeName;
        }

        public List<SubjectBean> getSubjectList() {
            return subjectList == null ? new ArrayList<>() : subjectList;
        }

        public List<ClazzBean> getClassList() {
            return classList == null ? new ArrayList<>() : classList;
        }
    }

    public static class ClazzBean {
        private String classId;
        private String classCode;
        private String className;

        public ClazzBean() {
        }

        /**
         * Leaves classCode null, so getCode returns null for classes built this way.
         */
        public ClazzBean(String classId, String className) {
            this.classId = classId;
            this.className = className;
        }

        public String getId() {
            return classId;
        }

        public String getCode() {
            return classCode;
        }

        public String getName() {
            return className;
        }
    }

    /**
     * Has no setters and only the default constructor, so nothing in this file assigns its fields.
     */
    public static class SubjectBean {
        private String subjectId;
        private String subjectCode;
        private String subjectName;

        public String getId() {
            return subjectId;
        }

        public String getCode() {
            return subjectCode;
        }

        public String getName() {
            return subjectName;
        }
    }
}
