/*
 * Success hook that delivers an id, a name and an ids string.
 */
package cn.selritor.note.common;

public interface OnResultIdsCallBack {
    void onSuccess(String id, String name, String ids);
}
