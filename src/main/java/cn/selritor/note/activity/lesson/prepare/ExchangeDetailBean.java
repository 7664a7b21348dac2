/*
 * Deserializes one page of a paged server response with comment records and teacher entries;
 * getters replace missing values with defaults, so callers never get a null data object or list,
 * or a current page or page size below 1.
 */
package cn.selritor.note.activity.lesson.prepare;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private int current;
        private int total;
        private int size;
        private int pages;
        @SerializedName("pageCommentCount")
        private int count;

        private List<LessonCommentItemBean> records;
        @SerializedName("exchangeCount")
        private List<TeacherInfo> users;

        public int getCurrent() {
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return Math.max(1, size);
        }

        public int getPages() {
            // Without a page count from the server it is total divided by size, rounded up: total
            // 25, size 10 gives 2 plus 1 for the remainder, so 3.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public int getCount() {
            return count;
        }

        public List<LessonCommentItemBean> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        public List<TeacherInfo> getUsers() {
            return users == null ? new ArrayList<>() : users;
        }
    }
}
