/*
 * Reports an edit or delete request for the record at a list position.
 */
package cn.selritor.note.activity.lesson;

public interface OnRecordCallback {

    void edit(int position, int lessonType, String recordId, String name, int lessonLevel);

    void delete(int position, int lessonType, String recordId);
}
