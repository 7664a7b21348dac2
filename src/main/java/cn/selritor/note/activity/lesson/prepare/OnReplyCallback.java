/*
 * A host implements this callback to react to five actions on a list row. Each action gets the row
 * position and an id, and some also get a second id or a flag.
 */
package cn.selritor.note.activity.lesson.prepare;

public interface OnReplyCallback {
    void like(int position, String id, String teacherId);

    void reply(int position, String id, String teacherId);

    void more(int position, String id);

    void accept(int position, String id, boolean accept);

    void delete(int position, String id, boolean showReply);
}
