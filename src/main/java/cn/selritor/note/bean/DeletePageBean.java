/*
 * Carries one book id plus page ids within that book, set through setters only.
 */
package cn.selritor.note.bean;

import java.util.List;

public class DeletePageBean {
    private List<String> pageId;
    private String bookId;

    public void setPageId(List<String> pageId) {
        this.pageId = pageId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
