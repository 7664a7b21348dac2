package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager of the step pages of a form. The pages turn only through the form's previous and next
 * buttons, which also move the step marks, so a swipe does not turn them.
 */
public class SwipeViewPager extends NoSwipeViewPager {

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
