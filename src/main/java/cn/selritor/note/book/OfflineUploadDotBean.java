/*
 * Serializable holder pairing a page identifier with that page's DrawDot list.
 */
package cn.selritor.note.book;

import cn.selritor.note.room.DrawDot;

import java.io.Serializable;
import java.util.List;

public class OfflineUploadDotBean implements Serializable {

    private String page;
    private List<DrawDot> dotList;

    /**
     * Leaves both fields null; with no setters, values only come from the two-argument
     * constructor.
     */
    public OfflineUploadDotBean() {

    }

    public OfflineUploadDotBean(String page, List<DrawDot> dotList) {
        this.page = page;
        this.dotList = dotList;
    }

    public String getPage() {
        return page;
    }

    public List<DrawDot> getDotList() {
        return dotList;
    }
}
