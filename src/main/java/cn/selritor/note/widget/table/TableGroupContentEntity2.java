/*
 * Holds one table row's id, category and column values, with setters that return the row so calls
 * can be chained.
 */
package cn.selritor.note.widget.table;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of TableGroupLayout2/3: the row's id and category, and one value per column.
 */
public class TableGroupContentEntity2 {
    private String id;
    private int category;
    /**
     * Starts empty, so getRowData is non-null until setRowData replaces it; the list is shared,
     * not copied, in both directions.
     */
    private List<String> rowData = new ArrayList<>();

    public String getId() {
        return id;
    }

    public TableGroupContentEntity2 setId(String id) {
        this.id = id;
        return this;
    }

    public int getCategory() {
        return category;
    }

    public TableGroupContentEntity2 setCategory(int category) {
        this.category = category;
        return this;
    }

    public List<String> getRowData() {
        return rowData;
    }

    public TableGroupContentEntity2 setRowData(List<String> rowData) {
        this.rowData = rowData;
        return this;
    }
}
