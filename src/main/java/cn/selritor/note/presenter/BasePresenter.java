package cn.selritor.note.presenter;

import android.content.Context;

import cn.selritor.note.application.MyApplication;
import cn.selritor.note.model.BaseModel;
import cn.selritor.note.view.IBaseView;

/**
 * Holds the view a presenter reports to and the model it asks for data. destroy drops the view,
 * so callbacks that arrive later find mView null. mContext is the application, for strings and
 * requests.
 */
public abstract class BasePresenter<V extends IBaseView, M extends BaseModel> implements IBasePresenter {

    protected V mView;
    protected M mModel;
    protected Context mContext = MyApplication.getInstance();

    public BasePresenter(V mView) {
        this.mView = mView;
        this.mModel = getModel();
    }

    public abstract M getModel();

    @Override
    public void destroy() {
        mView = null;
    }
}
