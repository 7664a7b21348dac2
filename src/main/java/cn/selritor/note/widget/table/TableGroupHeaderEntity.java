package cn.selritor.note.widget.table;

import cn.selritor.note.bean.CheckBean;

/**
 * Header cell given by its text alone: a TableGroupHeaderEntity2 named header, not sorted.
 */
public class TableGroupHeaderEntity extends TableGroupHeaderEntity2 {

    public TableGroupHeaderEntity(String header) {
        super(new CheckBean(false, header));
    }
}
