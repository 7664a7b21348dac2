/*
 * Gson maps this response into grade, subject and class lists whose entries are id/name pairs.
 * Missing lists or data come back as empty objects, so callers need not check for null.
 */
package cn.selritor.note.activity.lesson.offline;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GradeSubjectBean extends BaseBean {

    private Bean data;

    public Bean getData() {
        // An absent data yields a new Bean each call that is not stored, so changes made to it are
        // lost.
        return data == null ? new Bean() : data;
    }

    public static class Bean {
        private List<Data> gradeList;
        private List<Data> subjectList;
        private List<Data> classList;

        public List<Data> getGradeList() {
            return gradeList == null ? new ArrayList<>() : gradeList;
        }

        public List<Data> getClassList() {
            return classList == null ? new ArrayList<>() : classList;
        }

        public List<Data> getSubjectList() {
            return subjectList == null ? new ArrayList<>() : subjectList;
        }
    }

    public static class Data {
        /**
         * Any of these keys fills id, so one Data type serves grade, class and subject entries
         * alike.
         */
        @SerializedName(value = "id", alternate = {"gradeId", "classId", "subjectId"})
        private String id;
        @SerializedName(value = "name", alternate = {"gradeName", "className", "subjectName"})
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
