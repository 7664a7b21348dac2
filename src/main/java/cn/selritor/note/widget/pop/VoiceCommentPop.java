/*
 * Bottom popup that either records a voice comment or plays one back. In record mode the start
 * button toggles: the first tap starts MediaRecorder writing to a fixed temporary file, with a
 * CountDownTimer that updates the clock every 100 ms and stops at the limit. The second tap stops
 * recording and shows play, delete and done. Done moves the file to a timestamped name and passes
 * it to the ClickListener. Play uses VoicePlayerManager on either the bean's saved voice or the
 * temporary file, with the same timer driving the clock.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.WindowDetailBean;
import cn.selritor.note.databinding.PopupVoiceCommentBinding;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.VoicePlayerManager;

import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;

/**
 * Description:
 * 录音弹窗，可在窗口中录制、播放、删除、保存录音
 * 设置好{@link #setClickListener}回调方法
 */
public class VoiceCommentPop extends BottomPopupView implements View.OnClickListener {
    private PopupVoiceCommentBinding mBinding;
    private int clickX, clickY;
    /**
     * Recording limit in seconds; the timers multiply it by 1000.
     */
    private final long duration;
    private final int type;
    /**
     * Active recorder; null whenever no recording is in progress, which showDecibel and stopRecord
     * check.
     */
    private MediaRecorder mr;
    /**
     * One timer serves both recording and playback, so cancelling it stops whichever clock is
     * running.
     */
    private CountDownTimer timer;
    private long startTime;
    /**
     * Fixed temporary file; each recording overwrites it until done moves it elsewhere.
     */
    private String recordPath;
    private ClickListener mListener;
    public static final int TYPE_PLAY = 1;
    public static final int TYPE_RECORD = 2;
    /**
     * Length in milliseconds of the last recording, or of the saved voice once play loads it from
     * the bean; playback uses it as the timer length.
     */
    private long recordLong;
    private final WindowDetailBean.VoiceCorrectionBean bean;

    /**
     *
     * @param type    1为直接播放，2为录音
     * @param duration 最长录音时长（秒）
     * @param bean 批改语音详情
     */
    public VoiceCommentPop(Context context, int type, long duration, WindowDetailBean.VoiceCorrectionBean bean) {
        super(context);
        this.type = type;
        this.duration = duration;
        this.bean = bean;
    }

    /**
     * Reads the recorder's peak amplitude since the previous call: an amplitude of 1000 gives
     * ratio 10, which is 20 dB, while ratios of 1 or less leave 0.
     */
    private void showDecibel() {
        if (mr == null) {
            return;
        }
        double ratio = mr.getMaxAmplitude() / 100.0;
        double db=0;
        if (ratio>1)
            db=20*Math.log10(ratio);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupVoiceCommentBinding.bind(getPopupImplView());
        // Duration 90 gives 时间不超过1分30秒 and duration 45 gives 时间不超过45秒; values up to 60 stay in
        // plain seconds.
        mBinding.hint.setText("时间不超过" + (duration > 60 ? duration / 60 + "分" + duration % 60 : duration) + "秒");
        // Temporary recording target in the app's external files directory, set before any tap can
        // start recording.
        recordPath = MyApplication.getInstance().getExternalFilesDir(null).getPath() + "/00.mp3";
        setListener();
        if (TYPE_PLAY == type && bean != null) {
            // Pads a one-character length: voiceTime 5 shows 00:05, and 15 shows 00:15.
            mBinding.time.setText("00:" + (bean.getVoiceTime().length()>1 ? bean.getVoiceTime() : "0"+bean.getVoiceTime()));
            mBinding.play.setVisibility(View.VISIBLE);
            mBinding.start.setVisibility(View.INVISIBLE);
            // Starts playback at once; play is not yet selected, so the click takes the
            // start-playing branch.
            mBinding.play.callOnClick();
        } else {
            mBinding.play.setVisibility(View.INVISIBLE);
            mBinding.start.setVisibility(View.VISIBLE);
        }
    }

    public VoiceCommentPop setCoordinate(int x, int y) {
        this.clickX = x;
        this.clickY = y;
        return this;
    }

    private void setListener() {
        mBinding.close.setOnClickListener(this);
        mBinding.delete.setOnClickListener(this);
        mBinding.done.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.start.setOnClickListener(this);
    }

    public void start() {
        // A selected start button marks recording in progress, and the start click handler reads
        // it to choose between stop and start.
        mBinding.start.setSelected(true);
        startTime = System.currentTimeMillis();
        // The timer counts down the limit in 100 ms ticks, but recordLong is measured from
        // startTime with the wall clock.
        timer = new CountDownTimer(duration * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                recordLong = System.currentTimeMillis() - startTime;
                mBinding.time.setText(TimeUtil.getDateWithMinuteSecond(recordLong));
                showDecibel();
                // Ends the recording from a tick as soon as the elapsed time reaches the limit,
                // without waiting for the timer's own onFinish.
                if (recordLong >= duration * 1000) {
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                // Start is still selected, so this click runs the stop branch, which stops the
                // recorder and shows play, delete and done.
                mBinding.start.callOnClick();
                timer.cancel();
            }
        }.start();
        mBinding.line.setVisibility(View.VISIBLE);
        // The timer starts before the recorder; if startRecord fails, its delete click cancels
        // this timer.
        startRecord();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.delete:
                // Also run by startRecord when recording fails; cancelling here stops the clock
                // that start() already launched.
                if (timer != null) {
                    timer.cancel();
                }
                mBinding.time.setText("00:00");
                VoicePlayerManager.getInstance().release();
                // With a saved voice, the listener gets its id and the popup closes; otherwise the
                // view below is reset to the idle record state.
                if (mListener != null && bean != null) {
                    mListener.onClickDelete(bean.getVoiceId());
                    dismiss();
                }
                mBinding.line.setVisibility(View.INVISIBLE);
                mBinding.play.setSelected(false);
                mBinding.play.setVisibility(View.INVISIBLE);
                mBinding.delete.setVisibility(View.INVISIBLE);
                mBinding.done.setVisibility(View.INVISIBLE);
                mBinding.start.setSelected(false);
                mBinding.start.setVisibility(View.VISIBLE);
                break;
            case R.id.done:
                if (TYPE_RECORD == type) {//录音模式下，点击对号，要将录音保存
                    stopRecord();
                    // Recordings of one second or less are stopped but not passed on: 800 ms is
                    // dropped, while 1500 ms is saved.
                    if (recordLong > 1000) {
                        uploadRecord();
                    }
                }
                dismiss();
                break;
            case R.id.play:
                if (mBinding.play.isSelected()) {//播放中
                    VoicePlayerManager.getInstance().release();
                    mBinding.play.setSelected(false);
                    mBinding.line.setVisibility(View.INVISIBLE);
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onClickPlay();
                    }
                    String path;
                    // A bean whose voice id is the literal "id" is treated like no bean, so the
                    // fresh recording is played.
                    if (bean != null && !"id".equals(bean.getVoiceId())){//播放已保存的语音
                        path = bean.getVoice();
                        // voiceTime holds whole seconds as text, so "15" sets a 15000 ms playback
                        // clock; a non-numeric value makes parseLong throw NumberFormatException.
                        recordLong = Long.parseLong(bean.getVoiceTime()) * 1000;
                    }else{//播放自己当前录制的语音
                        path = recordPath;
                    }
                    mBinding.line.setVisibility(View.VISIBLE);
                    mBinding.play.setSelected(true);
                    VoicePlayerManager.getInstance().play(path);

                    long startTime = System.currentTimeMillis();
                    timer = new CountDownTimer(recordLong, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long playTime = System.currentTimeMillis() - startTime;
                            mBinding.time.setText(TimeUtil.getDateWithMinuteSecond(playTime));
                            showDecibel();
                            if (playTime >= recordLong) {
                                onFinish();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Returns play to idle and releases the player, so the next play tap
                            // starts fresh.
                            mBinding.play.setSelected(false);
                            mBinding.line.setVisibility(View.INVISIBLE);
                            VoicePlayerManager.getInstance().release();
                            timer.cancel();
                        }
                    }.start();
                }
                break;
            case R.id.start:
                if (mBinding.start.isSelected()) {//录音中
                    mBinding.play.setSelected(false);
                    mBinding.play.setVisibility(View.VISIBLE);
                    mBinding.delete.setVisibility(View.VISIBLE);
                    mBinding.done.setVisibility(View.VISIBLE);
                    mBinding.line.setVisibility(View.INVISIBLE);
                    mBinding.start.setSelected(false);
                    mBinding.start.setVisibility(View.INVISIBLE);
                    if (mListener != null) {
                        mListener.onClickStop();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    stopRecord();
                } else {
                    start();
                }
                break;
        }
    }

    /**
     * 开始录音.
     */
    private void startRecord() {
        File recordFile = new File(recordPath);

        // A failure (no microphone permission, for example) takes the delete path back to the idle
        // state: the count stops and done is not offered. The recorder that never started is still
        // stored, and stopRecord catches the exception its stop() then throws.
        try {
            mr = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare and start.
            mr.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            // 设置音频格式
            mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 设置输出文件
            mr.setOutputFile(recordFile.getAbsolutePath());
            recordFile.createNewFile();
            mr.prepare();
            // 开始录音
            mr.start();
        } catch (Exception e) {
            e.printStackTrace();
            mBinding.delete.callOnClick();
        }
    }

    /**
     * 停止录音.
     */
    private void stopRecord() {
        if (mr != null) {
            try {
                mr.stop();
                mr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulled even when stop throws, so later calls from done, start or onDestroy do
            // nothing.
            mr = null;
        }
    }

    private void uploadRecord() {
        // The name is a timestamp from Utils.convertTimestamp3Date plus whole seconds, so 12500 ms
        // ends in _12.mp3.
        String storagePath = MyApplication.getInstance().getExternalFilesDir(null).getPath()
                + "/" + Utils.convertTimestamp3Date(System.currentTimeMillis())
                + "_" + recordLong / 1000 + ".mp3";
        File saveFile = new File(storagePath);
        if (!saveFile.exists()) {
            try {
                saveFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File logRecord = new File(recordPath);
        // Moves the temporary file to the new name, and the listener then gets the length in whole
        // seconds as text.
        logRecord.renameTo(saveFile);
        if (mListener != null) {
            mListener.onClickFinish(saveFile, String.valueOf(recordLong / 1000));
        }
    }

    public VoiceCommentPop setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Stops the timer, the recorder and the player, so nothing keeps running or holds the
     * microphone after the popup is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        stopRecord();
        VoicePlayerManager.getInstance().release();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_comment;
    }

    /**
     * Default bodies let callers implement only the events they need.
     */
    public interface ClickListener {
        default void onClickFinish(File file, String recordLong) {
        }

        default void onClickPlay() {
        }

        default void onClickDelete(String id) {
        }

        default void onClickStop() {
        }
    }

}
