/*
 * Response wrapper for one SummaryEntity; getData returns a new empty entity when none arrived.
 */
package cn.selritor.note.activity.inspection;

import cn.selritor.note.bean.BaseBean;

public class SummaryBean extends BaseBean {
    private SummaryEntity data;

    public SummaryEntity getData() {
        if (data == null)
            return new SummaryEntity();
        return data;
    }
}
