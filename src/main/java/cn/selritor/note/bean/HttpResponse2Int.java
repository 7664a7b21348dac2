/*
 * Adds an int Data payload to the HttpResponse2 status envelope.
 */
package cn.selritor.note.bean;

public class HttpResponse2Int extends HttpResponse2 {
    // 返回的结果
    private int Data;

    public int getData() {
        return Data;
    }
}
