/*
 * Response holder listing the schools tied to the logged-in user's evaluation, with JSON keys
 * mapped by Gson. The getters never return null: a missing data object or school array becomes a
 * fresh empty one.
 */
package cn.selritor.note.activity.lesson.bean;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolEvaluateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        /**
         * The JSON key loginUserEvaluateId is read into evaluateId.
         */
        @SerializedName("loginUserEvaluateId")
        private String evaluateId;

        @SerializedName("schoolJsonArray")
        private ArrayList<SchoolBean> schools;

        public String getEvaluateId() {
            return evaluateId;
        }

        public ArrayList<SchoolBean> getSchools() {
            return schools == null ? new ArrayList<>() : schools;
        }
    }

    public static class SchoolBean {

        /**
         * Each school entry is read from a key named evaluateId, unlike the renamed field in
         * DataBean.
         */
        private String evaluateId;
        private String id, name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEvaluateId() {
            return evaluateId;
        }
    }

}
