/*
 * Gson maps this response into a list of grades, each carrying its own subject and class lists.
 * Those entries reuse GradeSubjectBean.Data, so they accept the same id and name keys.
 */
package cn.selritor.note.activity.lesson.offline;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GradeSubjectBean2 extends BaseBean {

    private List<Bean> data;

    public List<Bean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class Bean {
        /**
         * Unlike GradeSubjectBean.Data, only the "gradeId" key fills this field, not "id".
         */
        @SerializedName("gradeId")
        private String id;
        @SerializedName("gradeName")
        private String name;
        /**
         * The subjects may arrive under any of these three keys.
         */
        @SerializedName(alternate = {"subjectArray", "subjectList"}, value = "subjects")
        private List<GradeSubjectBean.Data> subjectList;
        private List<GradeSubjectBean.Data> classList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradeSubjectBean.Data> getClassList() {
            // A missing list yields a new empty list per call, not stored in the field.
            return classList == null ? new ArrayList<>() : classList;
        }

        public List<GradeSubjectBean.Data> getSubjectList() {
            return subjectList == null ? new ArrayList<>() : subjectList;
        }

    }
}
