package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response carrying a list of bookmarked pages, each with a preview page number, thumbnail and
 * written-image URLs, a page id, a submit flag and a modification time.
 */
public class BookMarkBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        // A missing list gives a new empty list on each call, so items added to it are not kept.
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private int exercisePage;//	预习页
        private String shrinkIcon;//缩略图
        private String pageId;
        private String writeIcon;
        /**
         * Kept as a string here; a null value reads as an empty string.
         */
        private String isSubmit;
        private long modifyDate;

        /**
         * The only field with a setter, so list screens can toggle it to track selection.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        public int getExercisePage() {
            return exercisePage;
        }

        public String getShrinkIcon() {
            return shrinkIcon == null ? "" : shrinkIcon;
        }

        public String getPageId() {
            return pageId == null ? "" : pageId;
        }

        public String getWriteIcon() {
            return writeIcon == null ? "" : writeIcon;
        }

        public String getIsSubmit() {
            return isSubmit == null ? "" : isSubmit;
        }

        public long getModifyDate() {
            return modifyDate;
        }

    }
}
