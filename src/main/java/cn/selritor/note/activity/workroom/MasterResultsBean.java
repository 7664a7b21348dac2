/*
 * Response wrapper for a list of MasterResults; getData returns a fresh empty list instead of null
 * when the field is absent.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MasterResultsBean extends BaseBean {

    private List<MasterResults> data;

    public List<MasterResults> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
