// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup next to its anchor (the builder's atView): below it, or above it with PopupPosition.Top
 * or when there is no room below; left-aligned with it and moved by offsetX (right-aligned when
 * there is no room to the right), or centred on it with isCenterHorizontal; offsetY away from it.
 * Its width is the builder's popupWidth, else getPopupWidth(), else its layout's.
 */
public class AttachPopupView extends BasePopupView {
    /** Whether the content went above the anchor. */
    boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        int popupWidth = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : getPopupWidth();
        if (popupWidth > 0) {
            lp.width = popupWidth;
        }
        if (getPopupHeight() > 0) {
            lp.height = getPopupHeight();
        }
        measureContent(lp, width, height);
        int contentWidth = getPopupContentView().getMeasuredWidth();
        int contentHeight = getPopupContentView().getMeasuredHeight();
        int[] location = new int[2];
        popupInfo.atView.getLocationInWindow(location);
        int anchorLeft = location[0];
        int anchorTop = location[1];
        int anchorRight = anchorLeft + popupInfo.atView.getWidth();
        int anchorBottom = anchorTop + popupInfo.atView.getHeight();

        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || popupInfo.popupPosition != PopupPosition.Bottom
                && anchorBottom + popupInfo.offsetY + contentHeight > height
                && anchorTop - popupInfo.offsetY - contentHeight >= 0;
        int left;
        if (popupInfo.isCenterHorizontal) {
            left = (anchorLeft + anchorRight - contentWidth) / 2;
        } else {
            left = anchorLeft + popupInfo.offsetX;
            if (left + contentWidth > width) {
                left = anchorRight - contentWidth - popupInfo.offsetX;
            }
        }
        lp.leftMargin = Math.max(0, Math.min(left, width - contentWidth));
        lp.topMargin = isShowUp ? Math.max(0, anchorTop - popupInfo.offsetY - contentHeight) : anchorBottom + popupInfo.offsetY;
    }
}
