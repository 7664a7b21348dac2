/*
 * Serializable envelope of an int status code, 0 when unset, and an info string.
 */
package cn.selritor.note.bean;

import java.io.Serializable;

public class HttpResponse2 implements Serializable {

    private int StatusCode;
    private String Info;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getInfo() {
        return Info;
    }
}
