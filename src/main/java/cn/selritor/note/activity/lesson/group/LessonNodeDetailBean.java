/*
 * Gson response wrapper for one lesson node's details: file counts per key, rating totals by star
 * level, text sections of the lesson design, and a flag for bubble comments on files. `getData`
 * never returns null; a missing payload yields an empty `DataBean` whose ints are 0 and strings
 * null. The text getters turn null or empty into "" so views can show them directly.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LessonNodeDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int source;
        /**
         * Filled from whichever of `fileQuantity`, `personalFileQuantity` or `groupFileQuantity`
         * appears, so personal and group responses share this field.
         */
        @SerializedName(alternate = {"personalFileQuantity", "groupFileQuantity"}, value = "fileQuantity")
        private HashMap<String, Integer> fileQuantity;

        private int evaluateCount;
        /**
         * Star counts arrive as strings and are returned as-is, so they may be null.
         */
        private String oneStarNum;
        private String twoStarNum;
        private String threeStarNum;
        private String fourStarNum;
        private String fiveStarNum;

        private String referenceData;
        private String createDesign;
        private String difference;
        private String caseDescribe;

        @SerializedName("isFilePosition")
        private boolean canBubbleComment;

        public String getReferenceData() {
            return TextUtils.isEmpty(referenceData) ? "" : referenceData;
        }

        public String getCreateDesign() {
            return TextUtils.isEmpty(createDesign) ? "" : createDesign;
        }

        public int getEvaluateCount() {
            return evaluateCount;
        }

        public String getOneStarNum() {
            return oneStarNum;
        }

        public String getTwoStarNum() {
            return twoStarNum;
        }

        public String getThreeStarNum() {
            return threeStarNum;
        }

        public String getFourStarNum() {
            return fourStarNum;
        }

        public String getFiveStarNum() {
            return fiveStarNum;
        }

        public int getSource() {
            return source;
        }

        /**
         * Accepts only a level from "1" to "5": the check runs on the value after
         * `StringUtil.replaceBlank`, but the unmodified field is returned. For example, "3"
         * returns "3", while "6" or null returns "".
         */
        public String getDifference() {
            List<String> array = Arrays.asList("1", "2", "3", "4", "5");
            return array.contains(StringUtil.replaceBlank(difference)) ? difference : "";
        }

        public String getCaseDescribe() {
            return TextUtils.isEmpty(caseDescribe) ? "" : caseDescribe;
        }

        public boolean canBubbleComment() {
            return canBubbleComment;
        }

        /**
         * A missing map becomes a new empty map each call; puts into that result are not stored.
         */
        public HashMap<String, Integer> getFileQuantity() {
            return fileQuantity == null ? new HashMap<>() : fileQuantity;
        }
    }
}
