// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A drawer the height of the screen on its left side, or its right with PopupPosition.Right; it
 * slides in from that side.
 */
public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        lp.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT;
        lp.height = LayoutParams.MATCH_PARENT;
        if (getPopupWidth() > 0) {
            lp.width = getPopupWidth();
        }
    }

    @Override
    protected float[] getHiddenState() {
        int contentWidth = getPopupContentView().getMeasuredWidth();
        return new float[]{1, 1, 1, popupInfo.popupPosition == PopupPosition.Right ? contentWidth : -contentWidth, 0};
    }
}
