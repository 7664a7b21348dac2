package cn.selritor.note.bean;

import cn.selritor.note.room.DrawDot;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Response carrying a page's drawn dots together with its code id, book id, book source,
 * dots-per-page count and a next-page flag. Ids are stored as strings but can be written and read
 * as ints, with parsing failures reported as 0. getData and getText return empty values instead of
 * null.
 */
public class BookPointDrawDotBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Filled either by JSON parsing or by hand through the two constructors and the setters.
     */
    public static class DataBean {

        /**
         * 唯一code
         */
        private String codeId;

        private String bookId;

        /**
         * 每页点位数量
         */
        private int countSize;

        private String bookSource;

        /**
         * 点位
         */
        private ArrayList<DrawDot> text;

        /**
         * 是否有下一个页码的集合数据
         */
        private boolean nextData;

        public void setNextData(boolean nextData) {
            this.nextData = nextData;
        }

        public DataBean(String codeId, ArrayList<DrawDot> text) {
            this.codeId = codeId;
            this.text = text;
        }

        public DataBean() {
        }

        /**
         * The int setters store the decimal string, so setCodeId(7) followed by getCodeIdStr()
         * returns "7".
         */
        public void setCodeId(int codeId) {
            this.codeId = String.valueOf(codeId);
        }

        public void setBookId(int bookId) {
            this.bookId = String.valueOf(bookId);
        }

        public void setCodeIdStr(String codeId) {
            this.codeId = codeId;
        }

        public void setBookIdStr(String bookId) {
            this.bookId = bookId;
        }

        public void setBookSource(String bookSource) {
            this.bookSource = bookSource;
        }

        /**
         * 是否有下一个页码的集合数据
         */
        public boolean isNextData() {
            return nextData;
        }

        /**
         * 唯一code int转String
         */
        public String getCodeIdStr() {
            return codeId;
        }

        /**
         * Parses the stored string; a null or non-numeric id such as "A12" makes parseInt throw,
         * and the catch returns 0.
         */
        public int getCodeId() {
            try {
                return Integer.parseInt(codeId);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getBookId() {
            try {
                return Integer.parseInt(bookId);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getCountSize() {
            // Only 12 and 16 are accepted; any other value, including 0 when the field is missing,
            // or 20, is read as 12.
            return Arrays.asList(12, 16).contains(countSize) ? countSize : 12;
        }

        public String getBookSource() {
            return bookSource;
        }

        public ArrayList<DrawDot> getText() {
            // A null list is returned as a new empty list that is not stored back, so adding to it
            // changes nothing.
            return text == null ? new ArrayList<>() : text;
        }

        public void setText(ArrayList<DrawDot> text) {
            this.text = text;
        }
    }
}
