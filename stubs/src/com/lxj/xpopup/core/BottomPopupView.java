// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * A sheet at the bottom of the screen, full width; it slides up by default.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.MATCH_PARENT;
        if (getPopupHeight() > 0) {
            lp.height = getPopupHeight();
        }
    }

    @Override
    protected float[] getHiddenState() {
        if (popupInfo.popupAnimation == null) {
            return new float[]{1, 1, 1, 0, getPopupContentView().getMeasuredHeight()};
        }
        return super.getHiddenState();
    }
}
