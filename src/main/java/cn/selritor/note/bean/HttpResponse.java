/*
 * Response envelope with result, error message and page id strings; getters return them as stored,
 * possibly null.
 */
package cn.selritor.note.bean;

public class HttpResponse {

    private String result;
    private String errorMsg;
    private String msg;
    private String pageId;

    public String getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPageId() {
        return pageId;
    }

}
