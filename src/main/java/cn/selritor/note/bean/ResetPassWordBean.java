/*
 * Holds a reset-password response as an int code and a data string, with data read as "" when
 * null.
 */
package cn.selritor.note.bean;

public class ResetPassWordBean {
    //重置密码
    private int code;

    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data == null ? "" : data;
    }

}
