package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ActivityListWithRefreshBinding;
import cn.selritor.note.presenter.IBasePresenter;

/**
 * 开通会员: the VIP goods. The app names no path that lists or sells them, so the list stays empty
 * and nothing can be bought here.
 */
public class VipAndPenActivity extends BaseActivity<IBasePresenter, ActivityListWithRefreshBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, VipAndPenActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(getString(R.string.vip_center));
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }
}
