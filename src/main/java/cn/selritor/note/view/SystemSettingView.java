/*
 * Logout success and failure callbacks; neither takes arguments.
 */
package cn.selritor.note.view;

public interface SystemSettingView extends IBaseView {
    void logoutSuccess();

    void logoutFailure();
}
