/*
 * Gson-mapped models for lesson lists: LessonBean wraps a paged DataBean whose records are Lesson
 * entries, and each Lesson carries the grade, subject, textbook and author details of one lesson
 * plus a local selection flag. Getters return empty containers for missing lists and maps, and
 * derive a page count when the server omits one, so callers can iterate without null checks.
 * Several getters build display labels by joining or suffixing raw fields, while isMine compares
 * the creator with the user id held by UserManager.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.data.UserManager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LessonBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // A fresh DataBean is returned each time data is absent, so its values read as zero or
        // empty and nothing is stored back.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int total;
        private int size;
        private int pages;
        private List<LessonBean.Lesson> records;
        private String classHourCount;

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            // Clamped to at least 1 so getPages can divide by it; a missing or zero size reads as
            // 1.
            return Math.max(1, size);
        }

        public int getPages() {
            // With no page count from the server, pages is total divided by size, rounded up:
            // total 25 and size 10 give 2 plus 1 for the remainder, so 3; total 20 gives exactly
            // 2; total 0 gives 0.
            return pages == 0 ? (getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1)) : pages;
        }

        public List<LessonBean.Lesson> getRecords() {
            // An absent list is replaced by a new empty list that is not kept, so adding to it
            // changes nothing.
            return records == null ? new ArrayList<>() : records;
        }

        public String getClassHourCount() {
            return classHourCount;
        }
    }

    public static class Lesson {
        private String id;
        private String groupPreparationId;
        private String groupPreparationTitle;
        private String gradeId;
        private String gradeCode;
        private String gradeName;
        private String subjectId;
        private String subjectCode;
        private String subjectName;
        private String textbookVersionId;
        private String textbookVersionCode;
        private String textbookVersionName;
        private String textbookId;
        private String textbookCode;
        private String textbookName;
        /**
         * Filled from the JSON key textbookMenuIdList and read through getSectionIds.
         */
        @SerializedName("textbookMenuIdList")
        private List<String> sectionIds;

        private int status;
        private int type;
        private String title;
        private String updateTime;
        /**
         * The JSON keys createUser and createTime fill userId and timestamp, which isMine and
         * getTimestamp read.
         */
        @SerializedName("createUser")
        private String userId;
        @SerializedName("createTime")
        private String timestamp;
        private String name;
        private String avatar;
        private boolean isUploadFile;
        private boolean isSetTime;
        private boolean select;
        private boolean isReflect;
        @SerializedName("personalFileQuantity")
        private HashMap<String, Integer> fileQuantity;
        private String classHour;
        private String columnSelectedId;

        public String getId() {
            return id;
        }

        public String getGroupPreparationId() {
            return groupPreparationId;
        }

        public String getGroupPreparationTitle() {
            // Prepends a fixed Chinese label to the title for display; the raw
            // groupPreparationTitle has no getter of its own.
            return "备课活动：" + groupPreparationTitle;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * The three Version getters expose the textbookVersion fields under shorter names.
         */
        public String getVersionId() {
            return textbookVersionId;
        }

        public String getVersionCode() {
            return textbookVersionCode;
        }

        public String getVersionName() {
            return textbookVersionName;
        }

        public String getTextbookId() {
            return textbookId;
        }

        public String getTextbookCode() {
            return textbookCode;
        }

        public String getTextbookName() {
            return textbookName;
        }

        public List<String> getSectionIds() {
            return sectionIds == null ? new ArrayList<>() : sectionIds;
        }

        public boolean isMine() {
            // Compares string contents, not references, against the current user id from
            // UserManager.
            return TextUtils.equals(getUserId(), UserManager.getUserId());
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTimestamp() {
            // Prefers the update time and falls back to the creation time when updateTime is null
            // or empty.
            return TextUtils.isEmpty(updateTime) ? timestamp : updateTime;
        }

        public String getGradeSubjectName() {
            // Joins the two names with a middle dot; call hasGradeSubject first to learn whether
            // either part is set.
            return gradeName + " · " + subjectName;
        }

        public String getTextbookVersionName() {
            return textbookVersionName + " · " + textbookName;
        }

        public boolean hasGradeSubject() {
            // True if either name is non-empty; both need not be.
            return !TextUtils.isEmpty(gradeName) || !TextUtils.isEmpty(subjectName);
        }

        public boolean hasTextbook() {
            return !TextUtils.isEmpty(textbookVersionName) || !TextUtils.isEmpty(textbookName);
        }

        public String getHour() {
            return classHour;
        }

        public String getClassHour() {
            // Appends the Chinese class-hour unit to the raw value, which getHour returns on its
            // own.
            return classHour + "课时";
        }

        public boolean isUploadFile() {
            return isUploadFile;
        }

        public boolean isSetTime() {
            return isSetTime;
        }

        public boolean isReflect() {
            return isReflect;
        }

        public HashMap<String, Integer> getFileQuantity() {
            // The keys are whatever the personalFileQuantity JSON object holds; when it is absent,
            // a fresh empty map is returned and not kept.
            return fileQuantity == null ? new HashMap<>() : fileQuantity;
        }

        public String getColumnSelectedId() {
            return columnSelectedId;
        }

        /**
         * Only select has a setter; the other fields in this class have none.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
