/*
 * Composite stepper that inflates a layout holding a minus icon, a plus icon and a text field, and
 * keeps an integer amount within limit..remain. The icons step amount by one and write it into the
 * field. Every text change re-parses, clamps and reports the value to the listener, and so does
 * the field losing focus. Pressing Done clears focus, which runs that focus commit, then hides the
 * keyboard. Styled attributes set the tint of the icons and the text, and the field's maximum
 * length.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.util.NumberUtil;

public class AddSub extends LinearLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    private final AppCompatEditText etAmount;
    private final View view;

    public AddSub(Context context) {
        this(context, null);
    }

    public AddSub(Context context, AttributeSet attrs) {
        super(context, attrs);

        view = LayoutInflater.from(context).inflate(R.layout.layout_add_sub, this);

        etAmount = findViewById(R.id.et_input);
        etAmount.setOnFocusChangeListener(this);
        etAmount.setOnEditorActionListener(this);

        ImageView ivMinus = findViewById(R.id.ic_minus);
        ImageView ivPlus = findViewById(R.id.ic_plus);

        ivMinus.setOnClickListener(this);
        ivPlus.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        setEnable(true);


        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AddSub);

        // index 1: tint color, index 0: max input length
        int color = array.getColor(1, getResources().getColor(R.color.color_3388ff));

        // With no attribute the field accepts two characters, so at most 99 can be typed.
        int maxLength = array.getInt(0, 2);
        etAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        ivMinus.setColorFilter(color);
        ivPlus.setColorFilter(color);

        etAmount.setTextColor(color);

        array.recycle();
    }

    public AddSub setEnable(boolean enable) {
        view.setEnabled(enable);
        etAmount.setFocusable(enable);
        return this;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private OnAmountChangeListener mListener;

    public AddSub setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
        return this;
    }

    /**
     * amount is the current value, remain its upper bound and limit its lower bound; all three
     * start at one.
     */
    private int amount = 1;
    private int remain = 1;

    public AddSub setRemain(int remain) {
        this.remain = remain;
        return this;
    }

    public AddSub setCount(int count) {
        this.amount = count;
        // The field shows at least limit. The setText fires afterTextChanged, which re-clamps
        // amount and notifies the listener. For example, limit 3, remain 10, count 1: the field
        // shows 3 and amount ends as 3.
        etAmount.setText(String.valueOf(Math.max(count, limit)));
        return this;
    }

    private int limit = 1;

    public AddSub setLimit(int limit) {
        // Values below one are raised to one, so setLimit(0) stores 1.
        this.limit = Math.max(1, limit);
        return this;
    }

    public int getCount() {
        try {
            // Reads the text rather than amount and clamps it to limit..remain as afterTextChanged
            // does. A parse failure yields limit.
            return Math.min(remain, Math.max(limit, NumberUtil.parseInt(etAmount.getText().toString())));
        } catch (Exception e) {
            return limit;
        }
    }

    @Override
    public void onClick(View v) {
        // With remain zero neither icon acts, and focus is left as it is.
        if (remain == 0) return;
        switch (v.getId()) {
            case R.id.ic_minus:
                // Steps only while above limit; the setText re-enters afterTextChanged, which
                // clamps and notifies the listener.
                if (amount > limit) {
                    etAmount.setText(String.valueOf(--amount));
                }
                break;
            case R.id.ic_plus:
                if (amount < remain) {
                    etAmount.setText(String.valueOf(++amount));
                }
                break;
        }
        // If the field had focus, losing it runs onFocusChange, which rewrites the text and
        // notifies the listener again.
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // If parsing throws, amount falls back to limit. With limit 1, remain 5 and text 9,
            // amount becomes 5, while the field still shows 9 until focus leaves.
            amount = Math.max(limit, NumberUtil.parseInt(s.toString()));
            amount = Math.min(remain, amount);
        } catch (Exception e) {
            amount = limit;
        }
        // Keeps the cursor at the end of the text after each change.
        etAmount.setSelection(TextUtils.isEmpty(s) ? 0 : s.length());
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                amount = Math.max(limit, NumberUtil.parseInt(etAmount.getText().toString()));
                amount = Math.min(remain, amount);
            } catch (Exception e) {
                amount = limit;
            }
            // Writing the clamped value back fires afterTextChanged too, so the listener is called
            // twice for one loss of focus.
            etAmount.setText(String.valueOf(amount));
            if (mListener != null) {
                mListener.onAmountChange(this, amount);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed; any other action returns false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            etAmount.clearFocus();
            hideKeyboard();
            return true;
        }
        return false;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
        }
    }
}
