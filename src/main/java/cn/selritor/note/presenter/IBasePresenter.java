/*
 * Presenter contract with a single teardown method, destroy.
 */
package cn.selritor.note.presenter;

public interface IBasePresenter {
    void destroy();
}
