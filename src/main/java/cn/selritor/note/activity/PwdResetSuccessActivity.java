/*
 * Shows the password-reset confirmation screen, where the back control and the success button both
 * just close the activity. It has no presenter, so createPresenter returns null.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.databinding.ActivityPwdResetSuccessBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.StatusBarUtil;

public class PwdResetSuccessActivity extends BaseActivity<IBasePresenter, ActivityPwdResetSuccessBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, PwdResetSuccessActivity.class));
    }

    @Override
    void setStatusBarColor(int color) {
        // Ignores the color argument and the base colouring and switches the status bar to dark
        // mode instead.
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.back.setOnClickListener(view -> finish());
        mBinding.success.setOnClickListener(view -> finish());
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
