/*
 * Binds a MainView to a fresh MainModel through the base presenter and adds no requests of its
 * own.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.model.MainModel;
import cn.selritor.note.view.MainView;

public class MainPresenter extends BasePresenter<MainView, MainModel> {
    public MainPresenter(MainView mView) {
        super(mView);
    }

    @Override
    public MainModel getModel() {
        return new MainModel();
    }
}
