/*
 * Response wrapper for a list of SummaryEntity rows; getData returns a new empty list when the
 * payload had none.
 */
package cn.selritor.note.activity.inspection;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SummaryListBean extends BaseBean {
    private List<SummaryEntity> data;

    public List<SummaryEntity> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }
}
