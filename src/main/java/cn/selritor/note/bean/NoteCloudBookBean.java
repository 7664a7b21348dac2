/*
 * Holds a list of cloud note pages, each a serializable DataBean with ids, icons, size, counters
 * and flags. Several getters normalise values on the way out: width is at least 1, comment and
 * file counts are at least 0, and some strings become empty instead of null. The selected flag and
 * the count and bookmark setters let entries be updated locally after loading.
 */
package cn.selritor.note.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteCloudBookBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean implements Serializable {

        private String bookId, userId, id, ip, bookName, shrinkIcon, writeIcon, pageId;
        private int width, height, isSubmit, type, commentCount, fileCount, pageTotalNum, isBookmark, customBook;
        /**
         * Gson reads any of mPageNum, exercisePage or pageNumId into this field and writes it back
         * as mPageNum; if several appear, the last one read wins.
         */
        @SerializedName(alternate = {"exercisePage", "pageNumId"}, value = "mPageNum")
        private int exercisePage;
        private long modify_date;
        private boolean isWrite, selected;

        public String getBookId() {
            // bookId, userId, ip and bookName come back as stored and may be null, whereas id,
            // pageId and the icons fall back to an empty string.
            return bookId;
        }

        public DataBean setBookName(String bookName) {
            this.bookName = bookName;
            return this;
        }

        public String getBookName() {
            return bookName;
        }

        public String getUserId() {
            return userId;
        }

        public String getIp() {
            return ip;
        }

        public int getWidth() {
            // Clamped to at least 1: a width of 0 or -5 reads as 1, while 800 stays 800; height
            // has no such clamp.
            return Math.max(1, width);
        }

        public int getHeight() {
            return height;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public String getPageId() {
            return pageId == null ? "" : pageId;
        }

        public int getType() {
            return type;
        }

        public int getPageTotalNum() {
            return pageTotalNum;
        }

        public String getWriteIcon() {
            return writeIcon == null ? "" : writeIcon;
        }

        public int getExercisePage() {
            return exercisePage;
        }

        public String getShrinkIcon() {
            return shrinkIcon == null ? "" : shrinkIcon;
        }

        public void setShrinkIcon(String shrinkIcon) {
            this.shrinkIcon = shrinkIcon;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public long getModify_date() {
            return modify_date;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCommentCount() {
            // Negative counts read as 0, so -1 gives 0 and 3 stays 3; the setter still stores the
            // raw value.
            return Math.max(0, commentCount);
        }

        public void setFileCount(int fileCount) {
            this.fileCount = fileCount;
        }

        public int getFileCount() {
            return Math.max(0, fileCount);
        }

        public boolean isWrite() {
            return isWrite;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public int getIsBookmark() {
            return isBookmark;
        }

        public void setIsBookmark(int isBookmark) {
            this.isBookmark = isBookmark;
        }

        public boolean isCustomBook() {
            // True only for the value 1; 0, 2 or an absent value give false.
            return customBook == 1;
        }
    }

}
