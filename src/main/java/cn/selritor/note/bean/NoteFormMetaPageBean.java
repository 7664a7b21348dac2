package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page entry of a note form's metadata: the page id ("12.15" for a range of pages), its
 * value, type and the frames laid on it.
 */
public class NoteFormMetaPageBean implements Serializable {
    private String pageId;
    private String value;
    private int type;
    private List<NoteFormMetaPageFrameBean> frame;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<NoteFormMetaPageFrameBean> getFrame() {
        return frame;
    }

    public void setFrame(List<NoteFormMetaPageFrameBean> frame) {
        this.frame = frame;
    }
}
