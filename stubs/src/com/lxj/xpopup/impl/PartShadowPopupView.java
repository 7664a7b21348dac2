// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A full-width panel right below its anchor (the builder's atView), moved down by offsetY; the
 * shadow covers only the screen below the anchor. It unrolls downwards by default.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        int[] location = new int[2];
        popupInfo.atView.getLocationInWindow(location);
        int anchorBottom = location[1] + popupInfo.atView.getHeight();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.width = LayoutParams.MATCH_PARENT;
        if (getPopupHeight() > 0) {
            lp.height = getPopupHeight();
        }
        lp.topMargin = anchorBottom + popupInfo.offsetY;
        shadowTop = lp.topMargin;
    }

    @Override
    protected float[] getHiddenState() {
        if (popupInfo.popupAnimation == null) {
            getPopupContentView().setPivotY(0);
            return new float[]{1, 1, 0, 0, 0};
        }
        return super.getHiddenState();
    }
}
