package cn.selritor.note.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get code" button: onStart counts down 60 seconds, showing the seconds left and ignoring
 * clicks, then shows its own text again and can be clicked. onStop ends the count.
 */
public class TimeTextView extends AppCompatTextView {
    private static final long TOTAL = 60 * 1000;
    private CharSequence normalText;
    private CountDownTimer timer;

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStart() {
        onStop();
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void onStop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            reset();
        }
    }

    private void reset() {
        setText(normalText);
        setEnabled(true);
    }
}
