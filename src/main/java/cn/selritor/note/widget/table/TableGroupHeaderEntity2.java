package cn.selritor.note.widget.table;

import cn.selritor.note.bean.CheckBean;

/**
 * Header cell of TableGroupLayout2/3: its name and sort state.
 */
public class TableGroupHeaderEntity2 {
    private final CheckBean header;

    public TableGroupHeaderEntity2(CheckBean header) {
        this.header = header;
    }

    public CheckBean getHeader() {
        return header;
    }
}
