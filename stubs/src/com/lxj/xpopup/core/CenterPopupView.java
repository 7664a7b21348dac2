// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * A popup centred on the screen, at most 80% of the screen wide; it scales in by default.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    /** A layout as wide as its parent takes the whole width the popup allows. */
    @Override
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        super.initPopupContent(lp, width, height);
        if (lp.width == LayoutParams.WRAP_CONTENT && getMaxWidth() > 0
                && getPopupImplView().getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            lp.width = getMaxWidth();
        }
    }

    @Override
    protected float[] getHiddenState() {
        if (popupInfo.popupAnimation == null) {
            return new float[]{0, 0.85f, 0.85f, 0, 0};
        }
        return super.getHiddenState();
    }
}
