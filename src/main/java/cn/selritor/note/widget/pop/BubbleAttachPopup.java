/*
 * Bubble attached to a view that plays one voice correction. In onCreate it shows the left or
 * right layout by direction, shows the speaker's avatar or name and the clip length, and then
 * starts playback through the supplied VoicePlayerManager. The player's callbacks drive the UI:
 * start runs both wave animations and spins the user view, progress counts the seconds label down,
 * and end stops the waves and closes the bubble. Tapping the popup dismisses it, and onDismiss
 * stops the waves and the spin.
 */
package cn.selritor.note.widget.pop;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.WindowDetailBean;
import cn.selritor.note.databinding.CustomBubbleAttachPopupPlayBinding;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.VoicePlayerManager;

import com.lxj.xpopup.core.AttachPopupView;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("ViewConstructor")
public class BubbleAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * These are the values for direction. Any value other than POP_POSITION_LEFT shows the
     * right-hand layout.
     */
    public static final int POP_POSITION_LEFT = 0;
    public static final int POP_POSITION_RIGHT = 1;

    //创建动画组件  
    private AnimationDrawable drawableLeft, drawableRight;
    private final VoicePlayerManager manager;
    private final WindowDetailBean.VoiceCorrectionBean data;
    private CustomBubbleAttachPopupPlayBinding mBinding;
    private final int direction;
    /**
     * Set only when the player reports start, so it stays null if playback never begins, and
     * onDismiss checks for that.
     */
    private ObjectAnimator objectAnimator;

    public BubbleAttachPopup(@NonNull Context context, VoicePlayerManager manager, WindowDetailBean.VoiceCorrectionBean data, int direction) {
        super(context);
        this.manager = manager;
        this.data = data;
        this.direction = direction;
        setOnClickListener(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = CustomBubbleAttachPopupPlayBinding.bind(getPopupImplView());
        if (direction == POP_POSITION_LEFT) {
            mBinding.popLeft.setVisibility(View.VISIBLE);
            mBinding.popRight.setVisibility(View.GONE);
        } else {
            mBinding.popLeft.setVisibility(View.GONE);
            mBinding.popRight.setVisibility(View.VISIBLE);
        }
        //处理头像
        if (StringUtil.isWebUrl(data.getUserIcon())) {
            // A web URL is loaded as the avatar and the name is hidden. Otherwise the user name is
            // shown, and the loader is given an empty path.
            mBinding.name.setVisibility(View.GONE);
            ImageLoader.loadImagePortrait(getContext(), data.getUserIcon(), mBinding.avatar);
        } else {
            mBinding.name.setVisibility(View.VISIBLE);
            mBinding.name.setText(data.getUserName());
            ImageLoader.loadImagePortrait(getContext(), "", mBinding.avatar);
        }
        //播放动画
        drawableLeft = (AnimationDrawable) mBinding.audioPlayerAnimLeft.getBackground();
        // Both casts assume the layout gives these views AnimationDrawable backgrounds. The
        // animations run only once the player reports start.
        drawableRight = (AnimationDrawable) mBinding.audioPlayerAnimRight.getBackground();
        //处理时间
        String voiceTime = data.getVoiceTime();
        mBinding.timeLeft.setText(String.format("%ss", voiceTime));
        mBinding.timeRight.setText(String.format("%ss", voiceTime));
        // The count is held in an AtomicInteger so the anonymous callback can change it. For a
        // voiceTime of "5", the labels read 5s, then 4s, 3s, 2s and 1s over four progress calls.
        // The fifth call reaches 0 and returns, so 1s stays on screen.
        AtomicInteger parseTime = new AtomicInteger(NumberUtil.parseInt(voiceTime));
        //播放方法
        if (manager != null) {
            // With no manager, nothing plays and no callback runs, so the bubble stays open until
            // it is tapped.
            manager.setStatusCallback(new VoicePlayerManager.OnStatusCallback() {
                @Override
                public void progress() {
                    try {
                        parseTime.getAndDecrement();
                        if (parseTime.get() < 1) {
                            return;
                        }
                        String s = String.format(Locale.CHINA, "%ds", parseTime.get());
                        mBinding.timeLeft.setText(s);
                        mBinding.timeRight.setText(s);
                    } catch (Exception exception) {
                        //忽略异常
                    }
                }

                @Override
                public void start(long duration) {
                    if (drawableLeft != null) {
                        drawableLeft.start();
                    }
                    if (drawableRight != null) {
                        drawableRight.start();
                    }
                    rotateAnim(mBinding.user);
                }

                @Override
                public void error(String msg) {

                }

                @Override
                public void end() {
                    // Any exception here is swallowed, so the end callback never throws back into
                    // the player.
                    try {
                        drawableLeft.stop();
                        drawableRight.stop();
                        dismiss();
                    } catch (Exception exception) {
                        //忽略异常
                    }
                }
            }).play(data.getVoice());
        }
    }

    //View绕中心点旋转
    private void rotateAnim(View view) {
        // The view makes one full turn every 3000 ms at constant speed and repeats until onDismiss
        // cancels it.
        objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
    }

    @Override
    protected void onDismiss() {
        if (drawableLeft != null) {
            drawableLeft.stop();
        }
        if (drawableRight != null) {
            drawableRight.stop();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        dismiss();
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup_play;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}
