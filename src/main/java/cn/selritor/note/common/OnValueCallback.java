/*
 * Position-change hooks, with or without an id; both default to no-ops.
 */
package cn.selritor.note.common;

public interface OnValueCallback {
    default void onChange(int position) {
    }
    default void onChange(String id, int position) {
    }
}
