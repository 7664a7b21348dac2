/*
 * Bottom popup that wraps a date-time picker. The constructor gives a layout type and a start time
 * in milliseconds. The picker writes each change back into date, and confirm hands the latest
 * value to ClickListener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopDateBinding;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 日期时间选择弹窗，需要date{@link #date}
 */
public class PopDate extends BottomPopupView {
    /**
     * Values for type; each one picks a picker layout in onCreate.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SIMPLE = 1;
    public static final int TYPE_SPECIAL = 2;

    private final int type;
    /**
     * Not final because the change listener overwrites it. If the picker never changes, confirm
     * reports the start time.
     */
    private long date;
    private ClickListener mListener;

    public PopDate(Context context, int type, long date) {
        super(context);
        this.date = date;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_date;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopDateBinding binding = PopDateBinding.bind(getPopupImplView());
        // TYPE_SIMPLE and TYPE_SPECIAL pick their own layouts. TYPE_NORMAL and any other value
        // fall back to the default layout.
        binding.picker.setLayout(type == TYPE_SIMPLE
                ? R.layout.layout_date_picker_simple
                : type == TYPE_SPECIAL
                ? R.layout.layout_date_picker_special
                : R.layout.layout_date_picker);

        binding.picker.setDefaultMillisecond(date);

        binding.tvPopupDateCancel.setOnClickListener(view -> dismiss());

        binding.picker.setOnDateTimeChangedListener(l -> {
            date = l;
            // The listener's functional type returns a value, so the lambda returns null after
            // storing the time.
            return null;
        });

        binding.tvPopupDateSure.setOnClickListener(view -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickFinish(date);
            }
        });
    }

    public interface ClickListener {
        void onClickFinish(long date);
    }

    public PopDate setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }
}
