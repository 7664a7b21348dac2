/*
 * Previews the bitmap held in the static BitmapUtil.mBitmapShared and lets the user save it to the
 * gallery or share it to the WEIXIN and WEIXIN_CIRCLE platforms. initData builds a share board;
 * its click callback creates a fresh ShareAction carrying the bitmap as both the image and its
 * thumbnail. setListener opens that board from the share button and wires back and download.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.ActivitySharedPictureBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.BitmapUtil;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharedPictureActivity extends BaseActivity<IBasePresenter, ActivitySharedPictureBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SharedPictureActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The preview is set only when a shared bitmap exists; sharing and saving read the static
        // field again at click time.
        if (BitmapUtil.mBitmapShared != null) {
            mBinding.ivSharedPicture.setImageBitmap(BitmapUtil.mBitmapShared);
        }
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Each board click reads the current static bitmap, so it shares whatever
                    // bitmap is held at that moment, for the chosen platform.
                    UMImage image = new UMImage(mActivity, BitmapUtil.mBitmapShared);
                    image.setThumb(new UMImage(mActivity, BitmapUtil.mBitmapShared));
                    new ShareAction(mActivity).withMedia(image)
                            .setPlatform(share_media)
                            .share();
                });
    }

    @Override
    void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setAndroidNativeLightStatusBar(false);
    }

    @Override
    void setAndroidNativeLightStatusBar(boolean dark) {
        super.setAndroidNativeLightStatusBar(dark);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivSharedPictureBack.setOnClickListener(view -> finish());
        // The current time in milliseconds is appended to the file name, so repeated saves get
        // different names.
        mBinding.ivSharedPictureDownload.setOnClickListener(view -> BitmapUtil.saveBitmap(BitmapUtil.mBitmapShared, "分享图片" + System.currentTimeMillis(), "保存成功，请到相册查看"));
        mBinding.ivSharedPictureShared.setOnClickListener(view -> mShareAction.open());
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Holds the share board built in initData, which the share button opens.
     */
    private ShareAction mShareAction;

}
