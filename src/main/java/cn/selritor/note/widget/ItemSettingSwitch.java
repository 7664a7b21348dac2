package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Settings row: a title (tip1, from android:text in the layout), a value (tip2) and, once a switch
 * state or listener is set, a switch. A change made by the user is reported to the listener; setSwitch does not report. A
 * prohibited switch cannot be changed.
 */
public class ItemSettingSwitch extends LinearLayout {
    private final TextView tip1;
    private final TextView tip2;
    private final SwitchCompat switchView;
    private SwitchChangeListener switchChangeListener;

    public interface SwitchChangeListener {
        void onChange(boolean isCheck);
    }

    public ItemSettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        setPadding((int) (16 * dp), (int) (11 * dp), (int) (16 * dp), (int) (11 * dp));
        tip1 = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tip1.setText(a.getText(0));
        a.recycle();
        tip1.setTextColor(0xFF222222);
        tip1.setTextSize(15);
        addView(tip1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tip2 = new TextView(context);
        addView(tip2, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new SwitchCompat(context);
        switchView.setMinHeight(0);
        switchView.setMinimumHeight(0);
        switchView.setVisibility(GONE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed() && switchChangeListener != null) {
                switchChangeListener.onChange(isChecked);
            }
        });
    }

    public void setTip1(String text) {
        tip1.setText(text);
    }

    public String getTip1() {
        return tip1.getText().toString();
    }

    public void setTip2(String text) {
        tip2.setText(text);
    }

    public void setSwitchChangeListener(SwitchChangeListener listener) {
        this.switchChangeListener = listener;
        switchView.setVisibility(VISIBLE);
    }

    public void setSwitch(boolean isCheck) {
        switchView.setVisibility(VISIBLE);
        switchView.setChecked(isCheck);
    }

    /**
     * The switch takes no touches: a touch on it is a click on the row, and only setSwitch
     * changes it.
     */
    public void setSwitchUnClick() {
        switchView.setVisibility(VISIBLE);
        switchView.setClickable(false);
        switchView.setFocusable(false);
    }

    /**
     * true keeps the switch as it is: the user cannot change it.
     */
    public void setProhibit(boolean prohibit) {
        switchView.setEnabled(!prohibit);
    }
}
