package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout of the writing and replay screens.
 */
public class MyConstraintLayout extends ConstraintLayout {

    public MyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
