/*
 * Binds SearchView to a SearchModel; it adds no requests of its own and only supplies a new model
 * from getModel.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.model.SearchModel;
import cn.selritor.note.view.SearchView;

/**
 * <p/>
 * 搜索
 */

public class SearchPresenter extends BasePresenter<SearchView, SearchModel> {

    public SearchPresenter(SearchView mView) {
        super(mView);
    }

    @Override
    public SearchModel getModel() {
        return new SearchModel();
    }

}
