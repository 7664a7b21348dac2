/*
 * A fragment with no behavior of its own. Its click, visibility and data hooks are empty and
 * createPresenter returns null, so what it shows is left to BaseFragment and the placeholder
 * layout binding.
 */
package cn.selritor.note.widget;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.FragmentPlaceHolderBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;

public class PlaceHolderFragment extends BaseFragment<IBasePresenter, FragmentPlaceHolderBinding> {
    /**
     * Each call returns a new instance with no arguments set.
     */
    public static PlaceHolderFragment getInstance() {
        return new PlaceHolderFragment();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInVisible() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
