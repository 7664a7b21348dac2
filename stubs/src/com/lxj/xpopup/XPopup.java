// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    /**
     * Collects the settings of one popup and hands them to it (asCustom, or a built-in popup).
     * This stand-in always shows popups as views over the activity's decor view and has no drag
     * gestures and no status bar styling, and always keeps the content above the navigation bar,
     * so isViewMode, enableDrag, isThreeDrag, isLightStatusBar and hasNavigationBar change nothing.
     */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        public Builder isThreeDrag(boolean isThreeDrag) {
            return this;
        }

        public Builder isLightStatusBar(boolean lightStatusBar) {
            return this;
        }

        public Builder hasNavigationBar(boolean hasNavigationBar) {
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder popupWidth(int popupWidth) {
            popupInfo.popupWidth = popupWidth;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback xPopupCallback) {
            popupInfo.xPopupCallback = xPopupCallback;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder isTouchThrough(boolean isTouchThrough) {
            popupInfo.isTouchThrough = isTouchThrough;
            return this;
        }

        /**
         * In this stub isClickThrough sets the same isTouchThrough flag, so a tap outside the
         * content goes on to the views below. XPopup keeps click-through as an option of its own,
         * separate from isTouchThrough.
         */
        public Builder isClickThrough(boolean isClickThrough) {
            popupInfo.isTouchThrough = isClickThrough;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isRequestFocus(boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocusEditText) {
            popupInfo.autoFocusEditText = autoFocusEditText;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /** Gives the popup these settings; show() then shows it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel,
                                          int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId);
            popupView.setTitleContent(title, content);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.isHideCancel = isHideCancel;
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence hint,
                                                    OnInputConfirmListener confirmListener, OnCancelListener cancelListener, int bindLayoutId) {
            InputConfirmPopupView popupView = new InputConfirmPopupView(context, bindLayoutId);
            popupView.setTitleContent(title, content);
            popupView.setInput(inputContent, hint, confirmListener);
            popupView.setListener(null, cancelListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
