package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Item of a week row: its width is an even seventh of the screen width, so seven days fill it.
 */
public class AvgScreenWidthLayout extends LinearLayout {
    private static final int COUNT = 7;

    public AvgScreenWidthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getResources().getDisplayMetrics().widthPixels / COUNT;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
