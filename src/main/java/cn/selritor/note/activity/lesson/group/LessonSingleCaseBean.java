/*
 * Gson wrapper for a paged list of single lesson cases plus the teachers involved. `DataBean`
 * holds paging numbers, the records and the teacher list. Null lists become empty lists, and the
 * page count is derived when the server sends none. Each `Data` record carries display helpers
 * that join grade, subject, textbook and hour values into ready-made labels. It also has an
 * ownership check against the logged-in user.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.data.UserManager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonSingleCaseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int total;
        private int size;
        private int pages;

        private List<Data> records;

        @SerializedName("teacherArray")
        private List<TeacherInfo> users;

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        /**
         * A size of 0 or less is treated as 1, so the division in `getPages` can never divide by
         * zero.
         */
        public int getSize() {
            return Math.max(1, size);
        }

        /**
         * When `pages` is 0, it is computed as the ceiling of total/size. For example, total 25
         * with size 10 gives 2 + 1 = 3 pages, and total 20 gives 2. When size is 0, it becomes 1,
         * so pages equals total.
         */
        public int getPages() {
            return pages == 0 ? (getTotal() / getSize()) + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<Data> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        /**
         * Teachers come from the `teacherArray` key; a missing list yields a new empty list each
         * call.
         */
        public List<TeacherInfo> getUsers() {
            return users == null ? new ArrayList<>() : users;
        }
    }

    public static class Data {
        private String id;
        private String groupPreparationId;
        private int status;
        private String title;
        @SerializedName("createUser")
        private String userId;
        private String name;
        private String avatar;
        @SerializedName("createTime")
        private String timestamp;

        private String gradeName;
        private String subjectName;
        private String textbookName;
        private String textbookVersionName;

        private String classHour;

        private boolean isUploadFile;
        private boolean isSetTime;
        private boolean isReflect;

        public String getId() {
            return id;
        }

        public String getGroupPreparationId() {
            return groupPreparationId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * True only when the record's creator id equals the current user's id from `UserManager`;
         * two null ids also count as equal under `TextUtils.equals`.
         */
        public boolean isMine() {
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
            return timestamp;
        }

        /**
         * Joins the names with " · ", so a missing name prints as "null".
         */
        public String getGradeSubjectName() {
            return gradeName + " · " + subjectName;
        }

        public String getTextbookVersionName() {
            return textbookVersionName + " · " + textbookName;
        }

        public String getHour() {
            return classHour;
        }

        /**
         * Appends the 课时 suffix to the raw value from `getHour`, for example "2" becomes "2课时".
         */
        public String getClassHour() {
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
    }
}
