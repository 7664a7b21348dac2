/*
 * Shows a feedback confirmation screen that plays a frame animation while it is open and stops it
 * when it is destroyed; the title bar and the back button both close it.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.selritor.note.databinding.ActivityFeedbackSuccessBinding;
import cn.selritor.note.presenter.IBasePresenter;

public class FeedBackSuccessActivity extends BaseActivity<IBasePresenter, ActivityFeedbackSuccessBinding> {

    private AnimationDrawable animationDrawable;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, FeedBackSuccessActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.back.setOnClickListener(view -> finish());
        startAnimation();
    }

    public void startAnimation() {
        // The drawable is read from the anim image view on first use and cached. The cast requires
        // it to be an AnimationDrawable, and if the view has no drawable nothing starts.
        if (animationDrawable == null)
            animationDrawable = (AnimationDrawable) mBinding.anim.getDrawable();
        if (animationDrawable != null)
            animationDrawable.start();
    }

    public void stopAnimation() {
        // Uses the same lazy lookup as startAnimation, so stopping works even if start was never
        // called.
        if (animationDrawable == null)
            animationDrawable = (AnimationDrawable) mBinding.anim.getDrawable();
        if (animationDrawable != null)
            animationDrawable.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnimation();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
