/*
 * Holds a list of page entries on top of BaseBean. Each entry carries a page id, an icon string,
 * width and height, page counts, three integer flags, a task id and a list of voice correction
 * beans. Neither list getter returns null: a missing list comes back as a new empty ArrayList.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupBookPicBean extends BaseBean {

    private List<BookDetail> data;

    /**
     * When data is null, each call returns a new empty list that is not stored. Items added to
     * that list are lost, and data stays null.
     */
    public List<BookDetail> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class BookDetail {

        /**
         * pageId has a getter but no setter in this class, unlike every other field of the entry.
         */
        private String pageId;
        private String writeIcon;
        private int exercisePage;
        private int height;
        /**
         * isCollection, isTopping and isPublic are plain ints rather than booleans; nothing here
         * checks or limits their values.
         */
        private int isCollection;
        private int isTopping;
        private int isPublic;
        private int pageTotalNum;//总页数
        private List<WindowDetailBean.VoiceCorrectionBean> voiceCorrection;
        private int taskId;

        public String getPageId() {
            return pageId;
        }

        public String getWriteIcon() {
            return writeIcon;
        }

        public void setWriteIcon(String writeIcon) {
            this.writeIcon = writeIcon;
        }

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

        public int getExercisePage() {
            return exercisePage;
        }

        public void setExercisePage(int exercisePage) {
            this.exercisePage = exercisePage;
        }

        /**
         * width sits among the methods but behaves like the other fields; it pairs with height for
         * the page size.
         */
        private int width;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        /**
         * Follows the same null rule as getData: a null voiceCorrection gives a new empty list
         * that is not kept. Callers must use the setter to attach a list.
         */
        public List<WindowDetailBean.VoiceCorrectionBean> getVoiceCorrection() {
            return voiceCorrection == null ? new ArrayList<>() : voiceCorrection;
        }

        public void setVoiceCorrection(List<WindowDetailBean.VoiceCorrectionBean> voiceCorrection) {
            this.voiceCorrection = voiceCorrection;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getPageTotalNum() {
            return pageTotalNum;
        }

        public void setPageTotalNum(int pageTotalNum) {
            this.pageTotalNum = pageTotalNum;
        }
    }
}
