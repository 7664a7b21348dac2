package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Side menu of the team list. Its click listener type is what the team list adapter keeps.
 */
public class LayoutLeftMenu extends LinearLayout {

    public interface OnClickListener {
    }

    public LayoutLeftMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
