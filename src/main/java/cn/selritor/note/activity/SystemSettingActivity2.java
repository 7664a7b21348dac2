/*
 * Settings screen whose rows are all wired in initData. The rows cover notification settings,
 * clearing the cache behind a confirmation popup, starting the update-check service, and the about
 * page. The remaining rows open web pages, each given a URL constant and a title string. No
 * presenter is involved, and the title bar only closes the screen.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ActivitySystemSetting2Binding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.popup.TipPopup;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.service.CheckUpdateService;
import cn.selritor.note.util.CacheClean;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.WindowUtil;

public class SystemSettingActivity2 extends BaseActivity<IBasePresenter, ActivitySystemSetting2Binding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SystemSettingActivity2.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.push.setOnClickListener(v -> WindowUtil.notificationSetting(this));

        mBinding.cache.setOnClickListener(v -> {
            // The background is dimmed while the popup shows; the dismiss listener below restores
            // it, so both sure and cancel end undimmed.
            WindowUtil.setBgAlpha(mActivity, WindowUtil.MASK);
            TipPopup tipPopup = new TipPopup(mActivity);
            tipPopup.setTip("是否要清除缓存？", "");
            tipPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            tipPopup.setClickListener(new TipPopup.ClickListener() {
                @Override
                public void onClickSure() {
                    // The cache is cleared only on confirmation; cancel does nothing beyond
                    // dismissing.
                    CacheClean.getInstance().deleteCache();
                    ToastUtil.showToast("清除成功");
                }

                @Override
                public void onClickCancel() {

                }
            });
            tipPopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, WindowUtil.LIGHT));
        });

        mBinding.update.setOnClickListener(v -> {
            Intent intent = new Intent(this, CheckUpdateService.class);
            // Sends the "boolean" flag as true to the update service, which is started through
            // Utils.startService rather than directly.
            intent.putExtra("boolean", true);
            Utils.startService(this, intent);
        });

        mBinding.about.setOnClickListener(v -> AboutUsActivity.startActivity(mContext));

        // Each web row pairs a GlobalUrl constant with a localized title for WebActivity.
        mBinding.protocol.setOnClickListener(v ->
                WebActivity.startActivity(mContext, GlobalUrl.API_USER_PROTOCOL, getString(R.string.user_protocol)));

        mBinding.privacy.setOnClickListener(v ->
                WebActivity.startActivity(mContext, GlobalUrl.API_PRIVACY_PROTOCOL, getString(R.string.privacy_protocol)));

        mBinding.permission.setOnClickListener(v ->
                WebActivity.startActivity(mContext, GlobalUrl.API_PERMISSION_DESCRIPTION, getString(R.string.permission_description)));

        mBinding.thirdParty.setOnClickListener(v ->
                WebActivity.startActivity(mContext, GlobalUrl.API_THIRD_PARTY_INFORMATION_MANIFEST, getString(R.string.third_party_information_manifest)));

        mBinding.logout.setOnClickListener(v ->
                WebActivity.startActivity(mContext, GlobalUrl.API_ACCOUNT_LOGOUT, getString(R.string.account_logout)));
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitleSystemSetting.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen makes no presenter calls, so none is created.
        return null;
    }
}
