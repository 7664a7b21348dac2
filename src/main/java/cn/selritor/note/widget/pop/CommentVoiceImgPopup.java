/*
 * Bottom popup that plays a voice comment, shows its image, and counts its remaining time down to
 * zero. onCreate starts playback, sets the end time and launches a background thread. That thread
 * posts to two main-looper handlers every 100 ms: one redraws the countdown and the other redraws
 * the volume bar. onDestroy stops the thread loop, the player and the recorder.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopCommentVoiceImgBinding;
import cn.selritor.note.play.VoicePlayerManager;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.TimeUtil;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;

public class CommentVoiceImgPopup extends BottomPopupView {
    private PopCommentVoiceImgBinding mBinding;
    private MediaRecorder mr;
    /**
     * Wall-clock time in milliseconds when playback should end. The countdown handler subtracts
     * the current time from it.
     */
    private long allTime;
    private final String duration;
    private final String audio;
    private final String img;

    public CommentVoiceImgPopup(@NonNull Context context, String audio, String duration, String img) {
        super(context);
        this.audio = audio;
        this.duration = duration;
        this.img = img;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopCommentVoiceImgBinding.bind(getPopupImplView());
        mr = new MediaRecorder();
        VoicePlayerManager.getInstance().setData(audio);
        VoicePlayerManager.getInstance().start();
        // duration is in seconds. For "15" at now = 1,000,000 ms, allTime is 1,015,000.
        allTime = System.currentTimeMillis() + NumberUtil.parseLong(duration) * 1000;
        // The null check keeps a second onCreate from starting another ticker thread.
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        }
        Glide.with(this)
                .load(img)
                .placeholder(R.mipmap.place_holder)
                .error(R.mipmap.place_holder)
                .into(mBinding.iv);
    }

    private MyThread myThread;
    /**
     * Read by the ticker loop; onDestroy clears it so the loop exits after its current 100 ms
     * sleep.
     */
    private boolean threadRun = true;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment_voice_img;
    }

    private class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (threadRun) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posting to the handlers moves the view updates onto the looper they were built
                // with, off this background thread.
                myHandler.sendEmptyMessage(0);
                voiceHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        threadRun = false;
        VoicePlayerManager.getInstance().stop();
        if (mr != null) {
            mr.release();
            // Nulling mr makes voiceHandler messages still queued return early instead of touching
            // a released recorder.
            mr = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on each tick. It shows the remaining time and hides the volume bar once the end time
     * has passed.
     */
    Handler myHandler = new Handler(Looper.myLooper()) {

        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            long t = allTime - System.currentTimeMillis();
            // Example: 100 ms past the end, t is -100. The bar is hidden, pending volume messages
            // are dropped, and "0" time is shown.
            if (t < 0) {
                mBinding.voiceLine.setVisibility(View.INVISIBLE);
                voiceHandler.removeCallbacksAndMessages(null);
                t = 0;
            }
            String time = TimeUtil.getDateWithMinuteSecond(t);
            mBinding.tvPopupVoiceCommentTime.setText(time);
        }
    };
    private final Handler voiceHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mr == null) {
                return;
            }
            double ratio;
            try {
                // Dividing by 100 means any amplitude of 100 or below gives ratio ≤ 1. That maps
                // to 0 dB below.
                ratio = (double) mr.getMaxAmplitude() / 100;
            } catch (IllegalStateException e) {
                return;
            }
            double db = 0;// 分贝
            if (ratio > 1) {
                // Example: amplitude 1000 gives ratio 10, which is 20·log10(10) = 20 dB.
                db = 20 * Math.log10(ratio);
            }
            mBinding.voiceLine.setVolume((int) db);
        }
    };
}
