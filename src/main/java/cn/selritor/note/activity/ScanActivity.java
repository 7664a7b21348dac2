/*
 * Scans QR codes either live through the camera or from one picture picked from the gallery. A
 * CaptureHelper is bound to the scan surface and finder view in initData and is then driven from
 * the activity lifecycle. onResume and onPause start and stop it while toggling the shared
 * MyApplication.scanFlag, and onDestroy releases it. The camera is also resumed once the runtime
 * permission request in setListener succeeds. Gallery picks skip the helper and are passed to
 * QRCodeHelper by file path.
 */
package cn.selritor.note.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.selritor.note.application.MyApplication;
import cn.selritor.note.databinding.ActivityScanBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.QRCodeHelper;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class ScanActivity extends BaseActivity<IBasePresenter, ActivityScanBinding> {
    //声明一个类处理类
    private CaptureHelper mCaptureHelper;

    public static void startActivity(Activity mContext, int requestCode) {
        mContext.startActivityForResult(new Intent(mContext, ScanActivity.class), requestCode);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds the helper over the binding's preview surface and finder overlay, then starts it
        // with onCreate.
        mCaptureHelper = new CaptureHelper(this, mBinding.svScan, mBinding.finderViewQrCode);
        mCaptureHelper.onCreate();
        // Vibrates on a successful read and stops after one result instead of scanning
        // continuously.
        mCaptureHelper.vibrate(true).continuousScan(false);
    }

    @Override
    void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        // On Lollipop and newer, content is laid out behind a transparent status bar so the camera
        // preview can fill the screen; light status-bar icons are then switched off on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(false);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivScanBack.setOnClickListener(view -> finish());
        mBinding.ivScanLocal.setOnClickListener(view -> chooseLocalPic());
        // Asks for camera and storage access through the shared PermissionInterceptor.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .unchecked()
                .request((permissions, allGranted) -> {
                    // If any permission is refused, the callback returns and the camera is not
                    // resumed; once everything is granted, the helper is resumed so the preview
                    // starts.
                    if (!allGranted) {
                        return;
                    }
                    mCaptureHelper.onResume();
                });
    }

    private void chooseLocalPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result list, or a null first item, ends the callback
                        // without doing anything.
                        if (result == null || result.size() < 1) {
                            return;
                        }
                        LocalMedia item = result.get(0);
                        if (item == null) {
                            return;
                        }
                        // Single selection mode is used, so only the first item is decoded, using
                        // its real file path.
                        QRCodeHelper.recognizerQRCode(ScanActivity.this, item.getRealPath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // scanFlag is true only while this screen is in the foreground: it is set before the
        // camera resumes and cleared when the screen pauses.
        MyApplication.scanFlag = true;
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.scanFlag = false;
        mCaptureHelper.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the helper when it exists and are still passed on to the default
        // handling.
        if (mCaptureHelper != null) {
            mCaptureHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released only if initData created it.
        if (mCaptureHelper != null) {
            mCaptureHelper.onDestroy();
        }
    }

}
