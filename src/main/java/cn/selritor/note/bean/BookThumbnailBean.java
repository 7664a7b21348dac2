package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response listing thumbnail groups, each with a time label and its bookmarked pages.
 * ThumbnailAdapter draws one BookMarkBean per item, using its shrink icon, submit flag and
 * selected flag.
 */
public class BookThumbnailBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        // A missing list gives a new empty list on each call.
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String time;
        private List<BookMarkBean> bookMarks;

        public List<BookMarkBean> getBookMarks() {
            return bookMarks == null ? new ArrayList<>() : bookMarks;
        }

        public String getTime() {
            return time == null ? "" : time;
        }
    }

    public static class BookMarkBean {
        private String pageId;//pageId
        private String modifyDate;//作业时间-保存时间
        /**
         * ThumbnailAdapter shows the submitted badge only when this equals 1.
         */
        private int isSubmit;//是否已经提交  0否  1是
        private String shrinkIcon;//缩略图
        private String writeIcon;//保存的图片

        /**
         * Set through setSelected; ThumbnailAdapter mirrors it on the selection marker.
         */
        private boolean selected;

        public String getWriteIcon() {
            return writeIcon == null ? "" : writeIcon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getModifyDate() {
            return modifyDate == null ? "" : modifyDate;
        }

        public String getShrinkIcon() {
            return shrinkIcon == null ? "" : shrinkIcon;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public String getPageId() {
            return pageId == null ? "" : pageId;
        }
    }
}
