/*
 * A single hook with no arguments, fired when some result is ready.
 */
package cn.selritor.note.common;

public interface OnSimpleCallback {
    void onResult();
}
