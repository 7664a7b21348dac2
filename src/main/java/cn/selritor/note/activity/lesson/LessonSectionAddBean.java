/*
 * Parsed response for adding a section: the data block carries the id the server sends under the
 * preparationTimeId key and a message, and a missing block yields an empty one whose fields are
 * null.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class LessonSectionAddBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        @SerializedName("preparationTimeId")
        private String id;
        private String msg;

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }
    }
}
