/*
 * Gson response holding one file's id and the path read from downloadPath; getData returns a new
 * empty Bean instead of null.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class LessonFileBean extends BaseBean {

    private Bean data;

    public Bean getData() {
        return data == null ? new Bean() : data;
    }

    public static class Bean {

        private String id;

        @SerializedName("downloadPath")
        private String path;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
