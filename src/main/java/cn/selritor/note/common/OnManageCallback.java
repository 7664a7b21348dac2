/*
 * Item management actions, each an optional no-op default, in forms with and without a position.
 */
package cn.selritor.note.common;

public interface OnManageCallback {

    default void edit(){}

    default void edit(int position){}

    default void delete(){}

    default void delete(int position){}

    default void download(){}

    default void rename(){}
}
