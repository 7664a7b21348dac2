package cn.selritor.note.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher with empty bodies; callers override only what they need.
 */
public class OnSimpleTextWatchCallback implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
