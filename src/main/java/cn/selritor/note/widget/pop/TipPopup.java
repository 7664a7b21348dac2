/*
 * A centered confirmation dialog with a main tip, an optional second tip, and cancel and sure
 * buttons. Each button notifies the ClickListener, if one is set, and then dismisses. The setters
 * return this for chaining. setTip, setButton and setButtonColor write into mBinding, which is
 * assigned only in onCreate, so they need the popup to have been created first.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupTipBinding;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 通用提示框
 */
public class TipPopup extends CenterPopupView {

    /**
     * Null until onCreate binds the popup layout.
     */
    private PopupTipBinding mBinding;
    private ClickListener mListener;

    public TipPopup(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupTipBinding.bind(getPopupImplView());

        setListener();
    }

    private void setListener() {
        // The listener runs before dismiss, so it sees the popup still showing.
        mBinding.tvPopupTipSure.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickSure();
            }

            dismiss();
        });

        mBinding.tvPopupTipCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickCancel();
            }

            dismiss();
        });
    }

    public TipPopup setTip(String tip1, String tip2) {
        mBinding.tvPopupTipTip1.setText(tip1);

        // A null or empty second tip hides that line with GONE, so it takes no space.
        if (null != tip2 && tip2.length() > 0) {
            mBinding.tvPopupTipTip2.setVisibility(VISIBLE);
            mBinding.tvPopupTipTip2.setText(tip2);
        } else {
            mBinding.tvPopupTipTip2.setVisibility(GONE);
        }

        return this;
    }

    public TipPopup setButton(String leftText, String rightText) {
        // A null or empty label keeps the text from the layout.
        if (null != leftText && leftText.length() > 0) {
            mBinding.tvPopupTipCancel.setText(leftText);
        }

        if (null != rightText && rightText.length() > 0) {
            mBinding.tvPopupTipSure.setText(rightText);
        }

        return this;
    }

    public TipPopup setButtonColor(int leftColor, int rightColor) {
        // 0 means keep the layout's color, so a fully transparent color value of 0 cannot be
        // applied.
        if (leftColor != 0) {
            mBinding.tvPopupTipCancel.setTextColor(leftColor);
        }

        if (rightColor != 0) {
            mBinding.tvPopupTipSure.setTextColor(rightColor);
        }

        return this;
    }

    /**
     * Read at click time, so it can be set or replaced after onCreate.
     */
    public TipPopup setClickListener(ClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public interface ClickListener {
        void onClickCancel();

        void onClickSure();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tip;
    }
}
