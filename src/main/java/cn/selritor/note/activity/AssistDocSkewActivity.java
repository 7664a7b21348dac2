/*
 * Lets the user take a photo with PictureSelector's camera and shows it in the shared layout's
 * image view. Nothing is stored or uploaded here; the picture is only displayed.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ImageLoader;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * 自助错题本：拍下作业或试卷的照片
 */
public class AssistDocSkewActivity extends BaseActivity<IBasePresenter, ActivityTeamSimpleBinding> {

    /**
     * Takes an Activity but starts a plain activity, with no result expected.
     */
    public static void startActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, AssistDocSkewActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleTeamSimple.setTitle(getString(R.string.assist_error_book));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        // Each tap opens the camera again, and a new photo replaces the one shown.
        mBinding.tvTeamSimpleSure.setOnClickListener(v -> PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is shown, loaded from its real file path.
                        ImageLoader.loadImage(mActivity, result.get(0).getRealPath(), mBinding.ivTeamSimple);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }
}
