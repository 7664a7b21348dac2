package cn.selritor.note.widget.table;

import cn.selritor.note.activity.lesson.offline.SessionDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Row whose cells are lessons: its title (value) and one lesson per cell (rowList).
 */
public class TableGroupContentEntity extends TableGroupContentEntity2 {
    private String value;
    private List<SessionDetailBean> rowList = new ArrayList<>();

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<SessionDetailBean> getRowList() {
        return rowList;
    }

    public void setRowDatalist(List<SessionDetailBean> rowList) {
        this.rowList = rowList;
    }
}
