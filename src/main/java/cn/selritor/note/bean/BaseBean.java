package cn.selritor.note.bean;

import java.io.Serializable;

/**
 * Common response envelope holding a status code and a message; getMessage returns an empty string
 * instead of null.
 */
public class BaseBean implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
