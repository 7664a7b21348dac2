/*
 * Wraps a single id that is set once at construction and has no getter.
 */
package cn.selritor.note.activity.lesson.prepare;

public class PrepareMsgDeleteBody {
    private String id;

    public PrepareMsgDeleteBody(String id) {
        this.id = id;
    }
}
