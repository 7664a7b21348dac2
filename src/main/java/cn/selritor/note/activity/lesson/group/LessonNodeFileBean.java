/*
 * Gson response wrapper for the files attached to a lesson node. Each `DataBean` is either an
 * uploaded file (`dataType` 1, with a nested `LessonFile`) or a generated preparation document.
 * Based on that type, `getDownloadId` and `getFormatTitle` choose which id and name to use. The
 * `state` string drives conversion indicators: `showConvert` is true while conversion is pending,
 * and `showConvertError` is true after a failure.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonNodeFileBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String id;
        private String fileId;
        @SerializedName("preparationName")
        private String title;

        private int dataType;
        private LessonFile file;
        private String preparationId;
        private String cover;

        private String state;

        /**
         * The count read from `fileinfoNumber`, exposed as the bubble number.
         */
        @SerializedName("fileinfoNumber")
        private int bubble;

        private String deleteId;

        /**
         * A locally created entry starts in the "Done" state, so no conversion indicator shows
         * until `setState` says otherwise.
         */
        public DataBean(String id) {
            this.id = id;
            this.state = "Done";
        }

        public String getId() {
            return id;
        }

        /**
         * Type 1 uses the nested file's id, and any other type uses this entry's own id. If the
         * nested file is missing, `getFile` supplies a fresh `LessonFile`, so no null pointer is
         * thrown here.
         */
        public String getDownloadId() {
            return getDataType() == 1 ? getFile().getId() : getId();
        }

        public String getDeleteId() {
            return deleteId;
        }

        public int getBubble() {
            return bubble;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * True for any non-empty state other than "Done" or "Failed", such as a pending status.
         * Null or empty states show nothing.
         */
        public boolean showConvert() {
            return !TextUtils.isEmpty(state) && Arrays.asList("Done", "Failed").contains(state) == false;
        }

        public boolean showConvertError() {
            return !TextUtils.isEmpty(state) && TextUtils.equals(state, "Failed");
        }

        public String getPreparationId() {
            return preparationId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Type 1 shows the nested file's title field. Other types append ".pdf" to the preparation
         * name, for example "Unit 1" becomes "Unit 1.pdf" and a null name becomes "null.pdf".
         */
        public String getFormatTitle() {
            return getDataType() == 1 ? getFile().title : getTitle() + ".pdf";
        }

        public String getFileId() {
            return fileId;
        }

        public int getDataType() {
            return dataType;
        }

        public String getCover() {
            return cover;
        }

        public LessonFile getFile() {
            return file == null ? new LessonFile() : file;
        }
    }
}
