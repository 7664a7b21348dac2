/*
 * Gray bubble popup attached to a view; it shows a fixed layout and closes itself after a delay.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.graphics.Color;

import cn.selritor.note.R;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SimpleAttachPopup extends BubbleAttachPopupView {
    public SimpleAttachPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_attach_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fixed bubble color parsed from a hex string.
        setBubbleBgColor(Color.parseColor("#787878"));
        // Sizes are given in dp and converted to pixels for the current device.
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 2));
        setBubbleShadowColor(Color.GRAY);
        setArrowWidth(XPopupUtils.dp2px(getContext(), 10));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 5));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2));
        // Closes the popup 3000 ms after onCreate runs.
        delayDismiss(3000);
    }
}
