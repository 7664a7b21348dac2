/*
 * Shows a QR code for a string passed in the intent, along with the user's avatar or name, and
 * lets the user share or save a screenshot of that card. The two static starters differ only in
 * title, tip and the encoded string: a team code, or a QRBean built from the type "personal" and
 * the current user id. initData draws the card and builds the share board; setListener wires
 * saving, which runs only through the storage permission request and its listener callbacks.
 */
package cn.selritor.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.selritor.note.R;
import cn.selritor.note.bean.QRBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityQrcodeBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.BitmapUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.PermissionUtil;
import cn.selritor.note.util.QRCodeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.WindowUtil;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class QRCodeActivity extends BaseActivity<IBasePresenter, ActivityQrcodeBinding> {

    private String title;
    private String tip;
    private String strCode;
    /**
     * Built once in initData and opened by the share button.
     */
    private ShareAction mShareAction;

    /**
     * The code shown is the team's code, which the caller has; the screen draws the QR from it.
     */
    public static void startActivityAddTeamMember(Context mContext, String teamCode) {
        Intent intent = new Intent(mContext, QRCodeActivity.class);
        intent.putExtra("title", mContext.getString(R.string.qr_code_title_add_team_member));
        intent.putExtra("tip", mContext.getString(R.string.qr_code_tip_add_team_member));
        intent.putExtra("strCode", teamCode);
        mContext.startActivity(intent);
    }

    public static void startActivitySelfCode(Context mContext) {
        QRBean qrBean = new QRBean("personal", UserManager.getUserId());
        Intent intent = new Intent(mContext, QRCodeActivity.class);
        intent.putExtra("title", mContext.getString(R.string.qr_code_title_my_code));
        intent.putExtra("tip", mContext.getString(R.string.qr_code_tip_my_code));
        intent.putExtra("strCode", qrBean.toString());
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        title = getIntent().getStringExtra("title");
        tip = getIntent().getStringExtra("tip");
        strCode = getIntent().getStringExtra("strCode");


        mBinding.layoutTitleQrCode.setTitle(title);
        mBinding.tvTipQrCode.setText(tip);

        // The QR bitmap is drawn at 180dp converted to pixels for the device.
        mBinding.ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(strCode,
                WindowUtil.dp2px(mContext, 180f)));

        String iconUrl = UserManager.getUserIcon();
        String name = UserManager.getUserName();
        mBinding.tvNameQrCode.setText(name);

        if (iconUrl != null && iconUrl.length() > 0) {
            ImageLoader.loadImage(mContext, UserManager.getUserIcon(),
                    mBinding.ivPortraitQrCode);
            mBinding.tvNameOnPortraitQrCode.setVisibility(View.GONE);
        } else {
            // Without an icon, the portrait shows the last two characters of the name, e.g. a
            // four-character name shows its final two; names of two characters or fewer are shown
            // whole.
            String showName = (name.length() > 2) ? name.substring(name.length() - 2) : name;
            mBinding.tvNameOnPortraitQrCode.setText(showName);
        }

        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // The shared image is a screenshot of the card container taken at click time,
                    // used as both image and thumbnail and sent to the chosen platform through a
                    // new ShareAction.
                    Bitmap b = BitmapUtil.screenShot(mBinding.clUserInfoContainer);
                    UMImage image = new UMImage(mActivity, b);//图片
                    UMImage thumb = new UMImage(mActivity, b);//缩略图
                    image.setThumb(thumb);//缩略图
                    new ShareAction(mActivity).withMedia(image)
                            .setPlatform(share_media).share();
                });

        mBinding.tvSharedQrCode.setOnClickListener(v ->
                mShareAction.open());
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleQrCode.setOnClickListener(() -> finish());
        // Saving waits for the permission result; request code 0 is passed back to the listener
        // callbacks below.
        mBinding.tvSaveQrCode.setOnClickListener(v ->
                requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 0));
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                // Saves a screenshot of the same card container under a fixed name, then confirms
                // with a toast.
                Bitmap b = BitmapUtil.screenShot(mBinding.clUserInfoContainer);
                BitmapUtil.saveBitmap(b, "个人二维码", null);
                ToastUtil.showToast("保存成功，请到相册查看");
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                // After a refusal with "do not ask again", a dialog offers to open the permission
                // settings page through PermissionUtil.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
                mBuilder.setTitle("权限设置");
                mBuilder.setMessage("需要存储及位置权限才可正常使用");
                mBuilder.setPositiveButton("去授权", (dialog, which) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    dialog.dismiss();
                });
                mBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                mBuilder.show();
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created; this screen makes no presenter calls.
        return null;
    }
}
