/*
 * Success hook carrying one id string; UserManager passes null for it.
 */
package cn.selritor.note.common;

public interface IResultCallBack {
    void onSuccess(String id);
}
