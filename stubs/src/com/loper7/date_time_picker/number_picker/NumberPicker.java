// Stand-in for com.loper7.date_time_picker.number_picker.NumberPicker (date_time_picker, not
// served): a wheel of whole numbers between a minimum and a maximum; the platform's NumberPicker
// does the work. No settings.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
