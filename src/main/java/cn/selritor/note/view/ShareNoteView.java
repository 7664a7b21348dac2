/*
 * Share-group callbacks: closing reports only success, while sharing to all groups also has a
 * failure.
 */
package cn.selritor.note.view;

public interface ShareNoteView extends IBaseView {
    void onCloseShareGroupSuceess();

    void onShareAllGroupSuceess();

    void onShareAllGroupFail(String msg);
}
