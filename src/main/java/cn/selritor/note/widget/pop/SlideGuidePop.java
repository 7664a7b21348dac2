/*
 * Shows a full-screen guide overlay from pop_slide_guide that closes on a single tap anywhere on
 * its root view. That tap dismisses the popup and then calls SharedPreferenceUtils.setGuide with
 * the popup's context.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopSlideGuideBinding;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;

import com.lxj.xpopup.impl.FullScreenPopupView;

public class SlideGuidePop extends FullScreenPopupView {
    public SlideGuidePop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopSlideGuideBinding mBinding = PopSlideGuideBinding.bind(getPopupImplView());
        mBinding.getRoot().setOnClickListener(v -> {
            dismiss();
            SharedPreferenceUtils.setGuide(getContext());
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_slide_guide;
    }
}
