package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Schools of a province on the GoodTeacher platform: the list comes nested under SchoolInfoList.
 * Capitalized field names match the platform's capitalized JSON keys.
 */
public class GoodTeacherSchool2 extends HttpResponse2 {

    private DataBean Data;

    /**
     * Never null: a missing data gives an empty one.
     */
    public DataBean getData() {
        return Data == null ? new DataBean() : Data;
    }

    public static class DataBean {
        private List<GoodTeacherSchool.DataBean> SchoolInfoList;

        /**
         * Never null: a missing list gives a new empty list.
         */
        public List<GoodTeacherSchool.DataBean> getSchoolInfoList() {
            return SchoolInfoList == null ? new ArrayList<>() : SchoolInfoList;
        }
    }
}
