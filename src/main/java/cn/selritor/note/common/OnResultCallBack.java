/*
 * Success hook that delivers an id together with a name.
 */
package cn.selritor.note.common;

public interface OnResultCallBack {
    void onSuccess(String id, String name);
}
