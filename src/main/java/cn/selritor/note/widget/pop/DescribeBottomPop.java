/*
 * Shows a given text in a bottom sheet, set into the layout's describe view when the sheet is
 * created.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.widget.TextView;

import cn.selritor.note.R;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet that shows a course's description text in full.
 */
public class DescribeBottomPop extends BottomPopupView {

    private final String describe;

    public DescribeBottomPop(Context context, String describe) {
        super(context);
        this.describe = describe;
    }

    @Override
    protected void onCreate() {
        // The getImplLayoutId layout exists once super.onCreate has run, so the view is looked up
        // after it.
        super.onCreate();
        ((TextView) findViewById(R.id.describe)).setText(describe);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_describe_bottom;
    }
}
