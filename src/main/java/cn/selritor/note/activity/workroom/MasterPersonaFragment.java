/*
 * A placeholder fragment that shows a fixed hint in the shared empty-data layout; it takes no
 * arguments, has no presenter and makes no requests.
 */
package cn.selritor.note.activity.workroom;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.LayoutDataEmptyBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;

public class MasterPersonaFragment extends BaseFragment<IBasePresenter, LayoutDataEmptyBinding> {

    public static MasterPersonaFragment getInstance() {
        Bundle bundle = new Bundle();
        MasterPersonaFragment masterPersonaFragment = new MasterPersonaFragment();
        masterPersonaFragment.setArguments(bundle);
        return masterPersonaFragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The hint text is set once and never changed.
        mBinding.hint.setText("暂未开放");
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
