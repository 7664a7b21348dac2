/*
 * Settings screen that shows the cache size and update status. Its rows open notification
 * settings, clear the cache after a confirm popup, start an update check, and open about and web
 * pages for the agreements, permissions, third-party list and account logout. All wiring except
 * the title bar's back action is done in initData. After clearing, the cache label is read again
 * from CacheClean so it shows the new size.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ActivitySystemSettingBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.service.CheckUpdateService;
import cn.selritor.note.util.CacheClean;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.widget.pop.PopConfirm;

import com.lxj.xpopup.XPopup;

public class SystemSettingActivity extends BaseActivity<IBasePresenter, ActivitySystemSettingBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SystemSettingActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.cacheSize.setText(CacheClean.getInstance().getCacheSize());
        // When the stored version status is true, the stored version name is formatted into
        // newest_version; otherwise latest_version is shown unchanged.
        mBinding.updateInfo.setText(SharedPreferenceUtils.getVersionStatus(this)
                ? String.format(getString(R.string.newest_version), SharedPreferenceUtils.getVersionName(this))
                : getString(R.string.latest_version));
        mBinding.push.setOnClickListener(view -> WindowUtil.notificationSetting(this));
        mBinding.cache.setOnClickListener(view -> new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new PopConfirm(this, "提示", "是否要清除缓存？").setListener(() -> {
                    // The confirm callback deletes the cache, reads the size back into the label
                    // and shows a toast.
                    CacheClean.getInstance().deleteCache();
                    mBinding.cacheSize.setText(CacheClean.getInstance().getCacheSize());
                    ToastUtil.showToast("清除成功");
                }))
                .show());
        // The update check runs as CheckUpdateService, started through Utils.startService with the
        // extra "boolean" set to true.
        mBinding.update.setOnClickListener(view -> Utils.startService(this, new Intent(this,
                CheckUpdateService.class).putExtra("boolean", true)));
        mBinding.about.setOnClickListener(view -> AboutUsActivity.startActivity(mContext));
        // Each document row opens WebActivity with its GlobalUrl address and a title taken from
        // string resources.
        mBinding.protocol.setOnClickListener(view -> WebActivity.startActivity(mContext, GlobalUrl.API_USER_PROTOCOL, getString(R.string.user_protocol)));

        mBinding.privacy.setOnClickListener(view -> WebActivity.startActivity(mContext, GlobalUrl.API_PRIVACY_PROTOCOL, getString(R.string.privacy_protocol)));
        mBinding.permission.setOnClickListener(view -> WebActivity.startActivity(mContext, GlobalUrl.API_PERMISSION_DESCRIPTION, getString(R.string.permission_description)));
        mBinding.thirdParty.setOnClickListener(view -> WebActivity.startActivity(mContext, GlobalUrl.API_THIRD_PARTY_INFORMATION_MANIFEST, getString(R.string.third_party_information_manifest)));
        mBinding.logout.setOnClickListener(view -> WebActivity.startActivity(mContext, GlobalUrl.API_ACCOUNT_LOGOUT, getString(R.string.account_logout)));
    }

    @Override
    public void setListener() {
        super.setListener();
        // Tapping the title bar closes the screen.
        mBinding.layoutTitleSystemSetting.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
