/*
 * Two-way result hook: one call on success, another on failure.
 */
package cn.selritor.note.common;

public interface ICallBack {
    void onSuccess();

    void onFail();
}
