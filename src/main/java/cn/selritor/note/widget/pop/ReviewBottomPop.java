/*
 * Bottom review form. It reads a count and a text description and hands both to Callback when done
 * is tapped.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopReviewBinding;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

public class ReviewBottomPop extends BottomPopupView {
    private Callback callback;

    public ReviewBottomPop(Context mContext) {
        super(mContext);
    }

    public ReviewBottomPop setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void onDone(int total, String describe);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_review;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopReviewBinding binding = PopReviewBinding.bind(getPopupImplView());

        binding.close.setOnClickListener(view -> dismiss());
        // Reset only closes the popup, just as close does; neither calls the callback.
        binding.reset.setOnClickListener(view -> dismiss());

        binding.count.setRemain(100).setCount(0);
        binding.done.setOnClickListener(view -> {
            // Without a callback, done is ignored and the form stays open.
            if (callback == null) return;
            KeyboardUtils.hideSoftInput(this);
            // The callback runs once dismissal finishes and reads the count and text at that
            // moment.
            dismissWith(() -> callback.onDone(binding.count.getCount(), binding.describe.getText().toString()));
        });
    }
}
