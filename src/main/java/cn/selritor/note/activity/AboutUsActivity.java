/*
 * Shows the about screen's title, the launcher icon and the installed version. The version string
 * comes from the PackageManager entry for this app's own package and is formatted into the
 * about_us_version template.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ActivityAboutUsBinding;
import cn.selritor.note.presenter.IBasePresenter;

/**
 * 关于我们: the app's logo and its installed version.
 */
public class AboutUsActivity extends BaseActivity<IBasePresenter, ActivityAboutUsBinding> {

    /**
     * Any Context can start this screen; nothing is passed in the intent.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AboutUsActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleAboutUs.setTitle(getString(R.string.about_us));
        // The title bar's click listener takes finish, so it closes the screen.
        mBinding.layoutTitleAboutUs.setOnClickListener(this::finish);
        mBinding.ivAboutUsLogo.setImageResource(R.mipmap.ic_launcher);
        try {
            // Flags 0 fetches only the basic package info, which includes versionName.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mBinding.tvAboutUsVersion.setText(String.format(getString(R.string.about_us_version), versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
