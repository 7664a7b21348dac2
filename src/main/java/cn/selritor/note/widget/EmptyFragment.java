package cn.selritor.note.widget;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.LayoutDataEmptyBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;

/**
 * Page that only shows the empty-data layout, for a tab that has nothing to show.
 */
public class EmptyFragment extends BaseFragment<IBasePresenter, LayoutDataEmptyBinding> {

    public static EmptyFragment getInstance() {
        return new EmptyFragment();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
