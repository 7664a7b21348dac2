package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ActivityModuleActivationBinding;
import cn.selritor.note.presenter.IBasePresenter;

/**
 * 激活码: entering a code to open a module. No server path of the app opens a module by code, so a
 * code entered here is never accepted and the module stays not activated.
 */
public class ModuleActivationActivity extends BaseActivity<IBasePresenter, ActivityModuleActivationBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ModuleActivationActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(getString(R.string.activation_code));
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.submit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mBinding.code.getText())) {
                mBinding.code.showError(getString(R.string.activation_code_input));
                return;
            }
            mBinding.code.showError(getString(R.string.activation_code_invalid));
        });
    }
}
