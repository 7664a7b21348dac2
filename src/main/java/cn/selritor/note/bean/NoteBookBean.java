/*
 * Serializable response holding a list of NoteFormMetaBean items, empty rather than null when
 * absent.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteBookBean extends BaseBean implements Serializable {

    private List<NoteFormMetaBean> data;

    public List<NoteFormMetaBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
