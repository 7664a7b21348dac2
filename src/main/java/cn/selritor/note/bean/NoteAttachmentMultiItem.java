/*
 * Adapter row for an attachment group, holding one timestamp and a list of CheckBean items.
 */
package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class NoteAttachmentMultiItem implements MultiItemEntity {

    private int type;
    private String timestamp;
    private List<CheckBean> data;

    public NoteAttachmentMultiItem(int type, String timestamp, List<CheckBean> data) {
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<CheckBean> getData() {
        // A null list becomes a fresh empty list that is not stored.
        return data == null ? new ArrayList<>() : data;
    }
}
