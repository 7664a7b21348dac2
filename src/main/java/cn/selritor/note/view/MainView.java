/*
 * Empty view interface that adds nothing to IBaseView.
 */
package cn.selritor.note.view;

public interface MainView extends IBaseView {

}
