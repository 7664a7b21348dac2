package cn.selritor.note.bean;

/**
 * Response envelope with an untyped payload; a missing payload is returned as an empty string.
 */
public class BaseObjectBean extends BaseBean {
    private Object data;

    public Object getData() {
        return data == null ? "" : data;
    }
}
