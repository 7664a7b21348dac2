package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.selritor.note.databinding.AutoHintEditTextBinding;

/**
 * An input field (auto_hint_edit_text) whose hint moves above it once text is typed, with a clear
 * button and an error line under it. It takes android:hint, android:inputType and
 * android:maxLength from its layout. An error shown stays until the text changes.
 */
public class AutoHintEditText extends LinearLayout {

    /**
     * Sorted by value, as obtainStyledAttributes needs.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.maxLength,
            android.R.attr.inputType};

    private final AutoHintEditTextBinding mBinding;
    private OnTextChangeListener onTextChangeListener;
    private String error;

    public AutoHintEditText(Context context) {
        this(context, null);
    }

    public AutoHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBinding = AutoHintEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence hint = typedArray.getText(0);
            if (hint != null) {
                mBinding.edit.setHint(hint);
                mBinding.hint.setText(hint);
            }
            if (typedArray.hasValue(1)) {
                mBinding.edit.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(typedArray.getInt(1, 0))});
            }
            if (typedArray.hasValue(2)) {
                mBinding.edit.setInputType(typedArray.getInt(2, 0));
            }
            typedArray.recycle();
        }
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hideAndClearError();
                updateHint();
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange();
                }
            }
        });
        mBinding.edit.setOnFocusChangeListener((v, hasFocus) -> updateHint());
        mBinding.clear.setOnClickListener(v -> mBinding.edit.setText(""));
        updateHint();
        mBinding.error.setVisibility(GONE);
    }

    /**
     * A field that the code listens on as a whole (an entry that opens another screen) takes the
     * tap itself, rather than the input inside it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }

    private void updateHint() {
        boolean empty = TextUtils.isEmpty(mBinding.edit.getText());
        mBinding.hint.setVisibility(empty ? INVISIBLE : VISIBLE);
        mBinding.clear.setVisibility(!empty && mBinding.edit.hasFocus() ? VISIBLE : GONE);
    }

    public String getText() {
        return mBinding.edit.getText().toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /**
     * Shows the message under the field and keeps it until the text changes.
     */
    public void showError(String message) {
        error = message;
        showError();
    }

    /**
     * Shows the kept error again.
     */
    public void showError() {
        mBinding.error.setText(error);
        mBinding.error.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public boolean hasError() {
        return !TextUtils.isEmpty(error);
    }

    public void hideAndClearError() {
        error = null;
        mBinding.error.setText("");
        mBinding.error.setVisibility(GONE);
    }

    public interface OnTextChangeListener {
        void onTextChange();
    }
}
