package cn.selritor.note.bean;

import java.util.HashMap;

/**
 * Response envelope with a string-to-string map payload; a missing map is returned as a new empty
 * map.
 */
public class BaseMapBean extends BaseBean {
    private HashMap<String, String> data;

    public HashMap<String, String> getData() {
        return data == null ? new HashMap<>() : data;
    }
}
