// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A popup filling the whole screen; it fades in by default.
 */
public class FullScreenPopupView extends CenterPopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
    }

    @Override
    protected float[] getHiddenState() {
        if (popupInfo.popupAnimation == null) {
            return new float[]{0, 1, 1, 0, 0};
        }
        return super.getHiddenState();
    }
}
