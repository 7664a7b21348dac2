/*
 * Models one lesson-record section as deserialized from JSON, with a text type label and a list of
 * record items. Each item carries text, image, document and video attachments, and an id, name and
 * date that are mapped from differently named JSON keys. The list getters never return null.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 听课-听课记录。
 */
public class LessonRecordBean implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    /**
     * Maps the section label to a number: "导入" gives 1, "授课" 2, "作业" 3, "小结" 4 and "板书" 5. Any
     * other label, including a null type, gives 6.
     */
    public int getTypeInt() {
        return TextUtils.equals(type, "导入") ? 1 : TextUtils.equals(type, "授课") ? 2 : TextUtils.equals(type,
                "作业") ? 3 : TextUtils.equals(type,
                "小结") ? 4 : TextUtils.equals(type,
                "板书") ? 5 : 6;
    }

    private List<LessonRecordItem> children;

    public List<LessonRecordItem> getChildren() {
        // A null list yields a new empty list on every call, so items added to that result are not
        // kept in the bean.
        return children == null ? new ArrayList<>() : children;
    }

    public static class LessonRecordItem implements Serializable {

        /**
         * The JSON key "noteId" fills this field. The item id is later passed to the record
         * callbacks.
         */
        @SerializedName("noteId")
        private String id;
        private String content;
        private List<LessonFile> imageList;
        private List<LessonFile> documentList;
        private List<LessonFile> videoList;
        private int type;
        @SerializedName("name")
        private String typeName;
        @SerializedName("date")
        private String timestamp;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        /**
         * This and the two getters below return a fresh empty list when the field is null, so
         * callers can stream them without null checks.
         */
        public List<LessonFile> getImageList() {
            return imageList == null ? new ArrayList<>() : imageList;
        }

        public List<LessonFile> getDocumentList() {
            return documentList == null ? new ArrayList<>() : documentList;
        }

        public List<LessonFile> getVideoList() {
            return videoList == null ? new ArrayList<>() : videoList;
        }
    }
}
