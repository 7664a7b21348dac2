/*
 * Holds a cloud bookshelf response. getData yields a DataBean with four lists: three of notebook
 * entries (BookCollectionBean) and one of textbook folders (TextbookCollectionBean), each folder
 * with its own nested page list. Object and list getters, and most string getters, return an empty
 * value when the field is null, so callers can iterate or display results without null checks.
 * Those empty values are created on each call and never stored, so changes made to them do not
 * reach the bean.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class CloudBookBean extends BaseBean {

    private DataBean data;

    /**
     * Returns a new empty DataBean when data is null, so repeated calls then give different
     * instances.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private List<BookCollectionBean> bookCollection;// 我的收藏（笔记本）
        private List<TextbookCollectionBean> textbookCollection;// 教材收藏夹
        private List<BookCollectionBean> useBookList;
        private List<BookCollectionBean> archivedBookList;

        public List<TextbookCollectionBean> getTextbookCollection() {
            return textbookCollection == null ? new ArrayList<>() : textbookCollection;
        }

        /**
         * bookCollection, useBookList and archivedBookList share the BookCollectionBean type, so
         * the same entry code can handle all three lists.
         */
        public List<BookCollectionBean> getBookCollection() {
            return bookCollection == null ? new ArrayList<>() : bookCollection;
        }

        public List<BookCollectionBean> getUseBookList() {
            return useBookList == null ? new ArrayList<>() : useBookList;
        }

        public List<BookCollectionBean> getArchivedBookList() {
            return archivedBookList == null ? new ArrayList<>() : archivedBookList;
        }
    }

    public static class TextbookCollectionBean {
        private String bookName, browseTime, bookId;
        private List<NoteTeaMaterialBean.DataBean> data;

        public String getBrowseTime() {
            return browseTime == null ? "" : browseTime;
        }

        public String getBookName() {
            return bookName == null ? "" : bookName;
        }

        public String getBookId() {
            return bookId == null ? "" : bookId;
        }

        public List<NoteTeaMaterialBean.DataBean> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        /**
         * Replaces the page list outright; passing null makes getData fall back to a fresh empty
         * list again.
         */
        public void setData(List<NoteTeaMaterialBean.DataBean> data) {
            this.data = data;
        }
    }

    public static class BookCollectionBean {
        /**
         * Only cover, isSealed, exerciseId, ip and bookName have empty-string fallbacks; bookId,
         * friendId, groupId, friendName and printingId are returned as stored and may be null.
         */
        private String bookId, isSealed, exerciseId, ip, cover, bookName, friendId, groupId, friendName, printingId;
        /**
         * Primitive, so these are never null and read as 0 when never assigned.
         */
        private int width, height, type;
        private float writingProgress;

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover == null ? "" : cover;
        }

        public String getIsSealed() {
            return isSealed == null ? "" : isSealed;
        }

        public String getExerciseId() {
            return exerciseId == null ? "" : exerciseId;
        }

        public String getIp() {
            return ip == null ? "" : ip;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }

        public float getWritingProgress() {
            return writingProgress;
        }

        public String getBookName() {
            return bookName == null ? "" : bookName;
        }

        /**
         * No fallback here, unlike getBookName, so a missing id comes back as null.
         */
        public String getBookId() {
            return bookId;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getFriendName() {
            return friendName;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public String getPrintingId() {
            return printingId;
        }

        public void setPrintingId(String printingId) {
            this.printingId = printingId;
        }
    }
}
