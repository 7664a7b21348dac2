/*
 * Serializable data holder for a note form's metadata: identifiers, a QR code string, overall
 * width and height, a count size and a list of page beans. The getters guard against bad values,
 * so callers never see a null page list or an unsupported count size.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteFormMetaBean implements Serializable {
    private String printingId;
    private String qrCode;
    private int width;
    private String bookId;
    private int height;
    private int countSize;
    private List<NoteFormMetaPageBean> page;

    public String getPrintingId() {
        return printingId;
    }

    public void setPrintingId(String printingId) {
        this.printingId = printingId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCountSize() {
        // Only 12 and 16 pass through. Any other stored value, including the default 0 when the
        // field was never filled, reads back as 12. The class has no setter for this field.
        return Arrays.asList(12, 16).contains(countSize) ? countSize : 12;
    }

    public List<NoteFormMetaPageBean> getPage() {
        // A missing list yields a fresh empty list on each call, so items added to that result are
        // not kept. Call setPage to store a list.
        return page == null ? new ArrayList<>() : page;
    }

    public void setPage(List<NoteFormMetaPageBean> page) {
        this.page = page;
    }
}
