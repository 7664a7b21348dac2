/*
 * Extends HttpResponse with a string data field returned as stored.
 */
package cn.selritor.note.bean;

public class HttpResponseString extends HttpResponse {
    // 返回的结果
    private String data;

    public String getData() {
        return data;
    }
}
