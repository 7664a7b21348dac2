package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope with a list of untyped items; a missing list becomes a new empty list.
 */
public class BaseObjectListBean extends BaseBean {
    private List<Object> data;

    public List<Object> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
