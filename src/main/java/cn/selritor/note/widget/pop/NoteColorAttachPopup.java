/*
 * Bubble popup, attached to an anchor view, that lets the user pick one of six fixed colours.
 * onCreate applies the constructor's colour through reset, and each swatch tap calls reset with
 * that swatch's constant. reset clears every swatch outline, outlines the swatch whose constant
 * equals the value, and reports the value to the OnValueCallback. A value matching none of the six
 * leaves all outlines clear but is still reported.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.PopNoteColorBinding;
import cn.selritor.note.util.HLog;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class NoteColorAttachPopup extends BubbleAttachPopupView {
    /**
     * Initial selection; read only once, in onCreate.
     */
    private final int color;
    private OnValueCallback callback;
    private PopNoteColorBinding mBinding;

    public NoteColorAttachPopup(@NonNull Context context, int color) {
        super(context);
        this.color = color;
    }

    /**
     * Set it before the popup is shown, because onCreate also reports the initial colour through
     * reset.
     */
    public NoteColorAttachPopup setCallback(OnValueCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopNoteColorBinding.bind(getPopupImplView());
        // Bubble shadow and arrow sizes are given in dp and converted for the device density.
        setBubbleBgColor(Color.WHITE);
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 2));
        setBubbleShadowColor(Color.GRAY);
        setArrowWidth(XPopupUtils.dp2px(getContext(), 10));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 5));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2));

        reset(color);

        mBinding.color000000.setOnClickListener(v -> {
            reset(-16777216);
        });
        mBinding.color43CF7C.setOnClickListener(v -> {
            reset(-12333188);
        });
        mBinding.color2A82E4.setOnClickListener(v -> {
            reset(-13991196);
        });
        mBinding.colorFFC300.setOnClickListener(v -> {
            reset(-15616);
        });
        mBinding.colorE33C64.setOnClickListener(v -> {
            reset(-1885084);
        });
        mBinding.color4731EB.setOnClickListener(v -> {
            reset(-12111381);
        });
    }

    /**
     * Runs once on create and again on every swatch tap; the value is also logged.
     */
    private void reset(int color) {
        HLog.e(String.valueOf(color));

        // Clearing all six first keeps at most one outline visible, since each check below sets
        // only its own matching swatch.
        mBinding.color000000.setStrokeColor(Color.TRANSPARENT);
        mBinding.color43CF7C.setStrokeColor(Color.TRANSPARENT);
        mBinding.color2A82E4.setStrokeColor(Color.TRANSPARENT);
        mBinding.colorFFC300.setStrokeColor(Color.TRANSPARENT);
        mBinding.colorE33C64.setStrokeColor(Color.TRANSPARENT);
        mBinding.color4731EB.setStrokeColor(Color.TRANSPARENT);

        // The selected swatch is outlined in its own colour.
        if (-16777216 == color)
            mBinding.color000000.setStrokeColor(-16777216);
        if (-12333188 == color)
            mBinding.color43CF7C.setStrokeColor(-12333188);
        if (-13991196 == color)
            mBinding.color2A82E4.setStrokeColor(-13991196);
        if (-15616 == color)
            mBinding.colorFFC300.setStrokeColor(-15616);
        if (-1885084 == color)
            mBinding.colorE33C64.setStrokeColor(-1885084);
        if (-12111381 == color)
            mBinding.color4731EB.setStrokeColor(-12111381);

        if (callback != null) {
            callback.onChange(color);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_note_color;
    }
}
