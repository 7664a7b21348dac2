// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * A ConfirmPopupView with a text field, filled with the given text and showing the hint when
 * empty; confirming hands the text to the listener.
 */
public class InputConfirmPopupView extends ConfirmPopupView {
    private CharSequence inputContent;
    private CharSequence hint;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public InputConfirmPopupView setInput(CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etInput.setVisibility(View.VISIBLE);
        etInput.setHint(hint);
        etInput.setText(inputContent);
        if (inputContent != null) {
            etInput.setSelection(etInput.getText().length());
        }
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(etInput.getText().toString());
        }
    }
}
