/*
 * Playback control bar. The play button's selected state stands for "playing": a click on the play
 * button flips that state and reports play or stop to the listener. The seek bar reports only the
 * start of a drag and the final position when the drag ends. The owner can keep the bar in sync
 * through setStart, setStop and setProgress, none of which invoke the listener.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.databinding.LayoutPlayDrawBinding;

public class LayoutPlayDraw extends ConstraintLayout {
    private final LayoutPlayDrawBinding mBinding;
    private ClickListener mClickListener;

    public LayoutPlayDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutPlayDrawBinding.inflate(LayoutInflater.from(context), this, true);
        setListener();
    }

    /**
     * The second close button delegates to the first through callOnClick, so both produce the same
     * onClickClose.
     */
    public void simpleMode() {
        mBinding.tvPlay.setVisibility(GONE);
        mBinding.ivIvPlayDrawClose.setVisibility(GONE);
        mBinding.ivIvPlayDrawClose2.setVisibility(VISIBLE);
    }

    private void setListener() {
        mBinding.ivIvPlayDrawClose.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClickClose();
        });
        mBinding.ivIvPlayDrawClose2.setOnClickListener(v -> mBinding.ivIvPlayDrawClose.callOnClick());
        // With no listener set, the click is ignored and the selected state does not change. When
        // the button is selected, a click calls onClickStop; otherwise it calls onClickPlay.
        mBinding.ivIvPlayDrawPlay.setOnClickListener((v) -> {
            if (mClickListener == null) {
                return;
            }
            if (mBinding.ivIvPlayDrawPlay.isSelected()) {
                mBinding.ivIvPlayDrawPlay.setSelected(false);
                mClickListener.onClickStop();
            } else {
                mBinding.ivIvPlayDrawPlay.setSelected(true);
                mClickListener.onClickPlay();
            }
        });
        // Progress changes during a drag are not forwarded. Only the value at release reaches
        // onSeekBarStop.
        mBinding.pbWindowVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mClickListener != null) {
                    mClickListener.onSeekBarStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mClickListener != null) {
                    mClickListener.onSeekBarStop(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * setStop and setStart change only the visual state, so calling them never triggers
     * onClickStop or onClickPlay.
     */
    public void setStop() {
        mBinding.ivIvPlayDrawPlay.setSelected(false);
    }

    public void setStart() {
        mBinding.ivIvPlayDrawPlay.setSelected(true);
    }

    public void setProgress(int progress) {
        mBinding.pbWindowVideo.setProgress(progress);
    }


    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public interface ClickListener {
        void onClickClose();
        void onClickStop();
        void onClickPlay();
        void onSeekBarStart();
        void onSeekBarStop(int progress);
    }
}
