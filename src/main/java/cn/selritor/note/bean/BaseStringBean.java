package cn.selritor.note.bean;

/**
 * Response envelope with a string payload, returned as an empty string when null.
 */
public class BaseStringBean extends BaseBean {
    private String data;

    public String getData() {
        return data == null ? "" : data;
    }
}
