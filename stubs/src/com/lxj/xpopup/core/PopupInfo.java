// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * The settings an XPopup.Builder gives the popup it shows.
 */
public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isRequestFocus = true;
    /** With both, the first EditText of the content takes the focus and the keyboard opens on show. */
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    /** Touches outside the content go on to the views below. */
    public boolean isTouchThrough = false;
    public boolean isCenterHorizontal = false;
    public boolean moveUpToKeyboard = true;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public int popupWidth;
    public int offsetX;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
