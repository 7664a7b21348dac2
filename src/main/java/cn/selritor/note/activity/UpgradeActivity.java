/*
 * Shows an app update prompt and downloads or installs the new APK. Update details come from the
 * "data" extra, or, when that is missing, from a GET to the update-check endpoint, whose result is
 * saved to preferences before it is shown. isConstraint controls forced updates: at 1 the cancel
 * button is hidden and back is ignored. It is set to 1 while a download reports progress and reset
 * to 0 on error. upgrade installs an APK already downloaded for this version, or starts
 * UpgradeManager, which reports back through update and error.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.selritor.note.R;
import cn.selritor.note.bean.UpgradeEntity;
import cn.selritor.note.databinding.ActivityUpgradeBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.UpgradeManager;
import cn.selritor.note.util.Utils;

import java.io.File;
import java.util.Objects;

public class UpgradeActivity extends AppCompatActivity implements UpgradeManager.OnUpdateListener {

    public static void startActivity(Context mContext, UpgradeEntity.DataBean entity) {
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP with SINGLE_TOP reuses
        // an existing instance, and the intent then reaches onNewIntent, which only calls super,
        // so the entity on screen is not replaced.
        mContext.startActivity(new Intent(mContext, UpgradeActivity.class).putExtra("data", entity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public Resources getResources() {
        // Pins the font scale to 1 so the system font size does not enlarge this screen; the
        // configuration is updated only when the scale differs.
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on so a long download is not cut off by sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = ActivityUpgradeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /**
     * 初始化view
     */
    protected void initView() {
        UpgradeEntity.DataBean entity = (UpgradeEntity.DataBean) getIntent().getSerializableExtra("data");
        if (entity != null) {
            init(entity);
        } else {
            checkUpgrade();
        }
    }

    private void checkUpgrade() {
        checkUpgrade(new IResponseView<UpgradeEntity>() {
            @Override
            public void onSuccess(UpgradeEntity result) {
                super.onSuccess(result);
                UpgradeEntity.DataBean entity = result.getData();
                // Only an entity with isCheckUpdate true is stored and shown; otherwise the layout
                // keeps its defaults.
                if (entity != null && entity.isCheckUpdate()) {
                    SharedPreferenceUtils.setUpgradeInfo(UpgradeActivity.this, entity);
                    init(entity);
                }
            }
        });
    }

    private void checkUpgrade(IResponseView<UpgradeEntity> view) {
        new RequestParams().setUrl(GlobalUrl.API_CHECK_UPDATE)
                .setMethod(RequestMethod.GET)
                .addParams("versionCode", Utils.getVersionCode(this))
                .addParams("source", BaseConstant.PLATFORM_APP_PHONE)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(UpgradeEntity.class)
                .setOnResponse(view)
                .request();
    }

    private void init(UpgradeEntity.DataBean entity) {
        // The field is assigned even when null, so a later upgrade tap starts a fresh check.
        this.entity = entity;
        if (entity == null) {
            return;
        }
        isConstraint = entity.getIsConstraint();
        mBinding.versionName.setText(String.format(getString(R.string.app_upgrade_version), entity.getVersionName()));
        mBinding.size.setText(String.format(getString(R.string.app_upgrade_size), entity.getSize()));
        // Semicolons in the notes become line breaks, so "a;b" is shown on two lines.
        mBinding.info.setText(entity.getUpgradeInfo().replace(";", "\n"));
        mBinding.cancel.setVisibility(isConstraint == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the update is forced.
        if (isConstraint != 1) {
            super.onBackPressed();
        }
    }

    /**
     * 下载新版本apk
     */
    public void upgrade(View view) {
        if (TimeUtil.isFastClick()) {
            return;
        }
        // If the entity, its URL or its version name is missing, a new check runs instead of a
        // download.
        if (entity == null || TextUtils.isEmpty(entity.getApkUrl()) || TextUtils.isEmpty(entity.getVersionName())) {
            checkUpgrade();
            return;
        }
        // Version name 2.1 gives the downloads directory plus "RZ_note_2.1.apk"; requireNonNull
        // throws if the external files directory is unavailable.
        String apkPath = Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath()
                + File.separator + "RZ_note_" + entity.getVersionName() + ".apk";
        // A file at that path that passes Utils.isApkFile is installed directly; otherwise a new
        // UpgradeManager downloads it, with this activity listening.
        if (Utils.isApkFile(this, apkPath, false)) {
            mBinding.upgrade.setText(R.string.install_app);
            Utils.installApk(this, apkPath);
        } else {
            manager = new UpgradeManager(this);
            manager.setUpdateListener(this).downloadApk(entity.getApkUrl(), entity.getVersionName());
        }
    }

    /**
     * 忽略此次更新
     */
    public void ignore(View view) {
        // Stops a download only if one was started.
        if (manager != null) {
            manager.cancelDownload();
        }
        finish();
    }

    @Override
    public void update(final String progress) {
        // Ignores progress once the activity is finishing or when the progress string is empty.
        if (isFinishing() || TextUtils.isEmpty(progress)) {
            return;
        }
        // While downloading, the update is treated as forced, so back cannot close the screen.
        isConstraint = 1;
        // UI changes are posted through runOnUiThread; the button stays disabled until progress is
        // exactly "100%", then it turns into install.
        runOnUiThread(() -> {
            if (TextUtils.equals(progress, "100%")) {
                mBinding.upgrade.setText(R.string.install_app);
                mBinding.upgrade.setEnabled(true);
                mBinding.upgrade.setClickable(true);
            } else {
                mBinding.upgrade.setText(progress);
                mBinding.upgrade.setEnabled(false);
                mBinding.upgrade.setClickable(false);
            }
        });
    }

    @Override
    public void error() {
        if (isFinishing()) {
            return;
        }
        // On error the forced state is cleared so back works again, and the button is re-enabled
        // for a retry.
        isConstraint = 0;
        runOnUiThread(() -> {
            mBinding.upgrade.setText(R.string.upgrade_error);
            mBinding.upgrade.setEnabled(true);
            mBinding.upgrade.setClickable(true);
        });
    }

    /**
     * 1 means forced; it is read from the entity, then overwritten by download progress and
     * errors.
     */
    private int isConstraint;
    private UpgradeEntity.DataBean entity;
    private UpgradeManager manager;

    private ActivityUpgradeBinding mBinding;


}
