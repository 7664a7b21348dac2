package cn.selritor.note.bean;

import java.util.ArrayList;

/**
 * Response envelope with a list of strings, returned as a new empty list when null.
 */
public class BaseStringListBean extends BaseBean {
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
