/*
 * Centre popup that shows the frame animation in pop_write_animation, with start, stop and running
 * checks on the AnimationDrawable taken from the writeAnim image view. On detach it clears
 * MyApplication.writeAnimPop and resets isWritePopCreating, so those fields stop pointing at this
 * popup once it leaves the window.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.databinding.PopWriteAnimationBinding;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * @Desc 书写动画弹窗
 */
public class WriteAnimPop extends CenterPopupView {
    private PopWriteAnimationBinding mBinding;
    private AnimationDrawable animationDrawable;

    public WriteAnimPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_write_animation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopWriteAnimationBinding.bind(getPopupImplView());
    }

    /**
     * 开启书写动画
     */
    public void startAnimation() {
        if (animationDrawable == null) {
            // Fetched lazily from the image view; mBinding is bound in onCreate, so this needs the
            // popup to have been created first.
            animationDrawable = (AnimationDrawable) mBinding.writeAnim.getDrawable();
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * 动画是否还在持续
     */
    public boolean isAnimationRunning() {
        // Returns false until a start or stop call has fetched the drawable.
        if (animationDrawable != null) {
            return animationDrawable.isRunning();
        }
        return false;
    }

    /**
     * 停止书写动画
     */
    public void stopAnimation() {
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) mBinding.writeAnim.getDrawable();
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * 从窗口移除时清除全局引用和创建状态
     */
    @Override
    protected void onDetachedFromWindow() {
        MyApplication.writeAnimPop = null;
        MyApplication.isWritePopCreating = false;
        super.onDetachedFromWindow();
    }

}
