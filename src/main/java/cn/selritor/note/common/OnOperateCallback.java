/*
 * Per-item actions keyed by list position and item id; only delete must be implemented.
 */
package cn.selritor.note.common;

public interface OnOperateCallback {

    default void edit(int position, String itemId) {}

    void delete(int position, String itemId);

    default void download(int position, String itemId) {}
}
