/*
 * Holds the sealed-page request body as a tree with setters only: a list of BookPage entries, each
 * naming a book and a page and carrying its Frame list. No field is read back anywhere in this
 * class.
 */
package cn.selritor.note.bean;

import java.util.List;

/**
 * Body of the request that marks note pages as sealed: each page with its frames.
 */
public class BookPageBean {
    private List<BookPage> bookPageList;

    public void setBookPageList(List<BookPage> bookPageList) {
        this.bookPageList = bookPageList;
    }

    public static class BookPage {
        private String bookId;
        private String pageId;
        private List<Frame> frameList;

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public void setFrameList(List<Frame> frameList) {
            this.frameList = frameList;
        }
    }

    /**
     * pageType and areaType are plain ints with no range check here; a Frame whose setters are
     * never called keeps 0 for both and null for areaValue.
     */
    public static class Frame {
        private String areaValue;
        private int pageType;
        private int areaType;

        public void setAreaValue(String areaValue) {
            this.areaValue = areaValue;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }
    }
}
