/*
 * Adds a String Data payload, possibly null, to HttpResponse2.
 */
package cn.selritor.note.bean;

public class HttpResponse2String extends HttpResponse2 {

    private String Data;

    public String getData() {
        return Data;
    }
}
