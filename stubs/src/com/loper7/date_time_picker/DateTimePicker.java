// Stand-in for com.loper7.date_time_picker.DateTimePicker (date_time_picker, not served): picks a
// date and time with the NumberPicker wheels of a layout given by setLayout. The wheels are found by
// the ids np_datetime_year, np_datetime_month, np_datetime_day, np_datetime_hour and
// np_datetime_minute of the app's resources; a layout may hold only some of them, and the missing
// fields keep the default time's values. The listener is told the shown time when set, then each
// change, in milliseconds; a default of 0 keeps the current time. No settings.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;
import java.util.function.Function;

public class DateTimePicker extends FrameLayout {

    private static final String[] IDS = {"np_datetime_year", "np_datetime_month", "np_datetime_day",
            "np_datetime_hour", "np_datetime_minute"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final NumberPicker[] pickers = new NumberPicker[IDS.length];
    private final Calendar calendar = Calendar.getInstance();
    private Function<Long, Void> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayout(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        for (int i = 0; i < IDS.length; i++) {
            int id = getResources().getIdentifier(IDS[i], "id", getContext().getPackageName());
            pickers[i] = id == 0 ? null : findViewById(id);
            if (pickers[i] != null) {
                int field = FIELDS[i];
                pickers[i].setOnValueChangedListener((picker, oldValue, newValue) -> onPicked(field, newValue));
            }
        }
        show();
    }

    /** As the library: 0 (no date given) keeps the current time. */
    public void setDefaultMillisecond(long millisecond) {
        if (millisecond == 0) return;
        calendar.setTimeInMillis(millisecond);
        show();
    }

    /** As the library: the listener is told the time shown at once, then each change. */
    public void setOnDateTimeChangedListener(Function<Long, Void> listener) {
        this.listener = listener;
        if (listener != null) {
            listener.apply(calendar.getTimeInMillis());
        }
    }

    private void onPicked(int field, int value) {
        if (field == Calendar.MONTH) {
            // Months show as 1-12; a day past the new month's end becomes its last day.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, value - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (field == Calendar.YEAR) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(field, value);
        }
        show();
        if (listener != null) {
            listener.apply(calendar.getTimeInMillis());
        }
    }

    private void show() {
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}};
        for (int i = 0; i < IDS.length; i++) {
            if (pickers[i] != null) {
                pickers[i].setMinValue(ranges[i][0]);
                pickers[i].setMaxValue(ranges[i][1]);
                pickers[i].setValue(calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
    }
}
