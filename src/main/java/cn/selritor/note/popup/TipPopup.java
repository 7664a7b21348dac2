/*
 * Builds a full-width confirm window from the layout's defaults. setTip, setButton and
 * setButtonColor then change the message, the labels and the text colors; any of these that is
 * never called leaves the layout's value. Both button handlers read the listener when tapped, so
 * setClickListener can come in any order with the others, and both handlers dismiss even without a
 * listener. A tap outside closes the window without calling either listener method.
 */
package cn.selritor.note.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.selritor.note.databinding.PopupTipBinding;

/**
 * 通用提示框 (PopupWindow): a message of one or two lines with a cancel and a sure button; either
 * button reports to the listener and closes the window.
 */
public class TipPopup extends PopupWindow {
    private final PopupTipBinding mBinding;
    private ClickListener mListener;

    public TipPopup(Context context) {
        super(context);
        mBinding = PopupTipBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    /**
     * A null or empty second tip hides its line.
     */
    public void setTip(String tip1, String tip2) {
        // The first line is set as given, even when null or empty; only the second line is hidden
        // for missing text.
        mBinding.tvPopupTipTip1.setText(tip1);
        // Given "" or null, the line becomes GONE and takes no space. Given "Delete?", it becomes
        // VISIBLE again, so a second call can bring back a line that an earlier call hid.
        if (null != tip2 && tip2.length() > 0) {
            mBinding.tvPopupTipTip2.setVisibility(View.VISIBLE);
            mBinding.tvPopupTipTip2.setText(tip2);
        } else {
            mBinding.tvPopupTipTip2.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text keeps the layout's label.
     */
    public void setButton(String leftText, String rightText) {
        // An empty label is ignored, so this method cannot blank a button's text.
        if (null != leftText && leftText.length() > 0) {
            mBinding.tvPopupTipCancel.setText(leftText);
        }
        if (null != rightText && rightText.length() > 0) {
            mBinding.tvPopupTipSure.setText(rightText);
        }
    }

    /**
     * Color ints; 0 keeps the layout's color.
     */
    public void setButtonColor(int leftColor, int rightColor) {
        // 0 is also Color.TRANSPARENT, so transparent text cannot be chosen here; 0xFFFF0000 sets
        // the label red.
        if (leftColor != 0) {
            mBinding.tvPopupTipCancel.setTextColor(leftColor);
        }
        if (rightColor != 0) {
            mBinding.tvPopupTipSure.setTextColor(rightColor);
        }
    }

    public void setClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    public interface ClickListener {
        void onClickCancel();

        void onClickSure();
    }
}
