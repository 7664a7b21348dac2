/*
 * Title bar with a back button and a title text. It forwards back taps to its own OnClickListener
 * and, when inflated from XML, applies the title text, background color and an optional tint from
 * the title styleable.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutTitleBinding;

public class LayoutTitle extends ConstraintLayout {

    private final LayoutTitleBinding mBinding;
    private OnClickListener mListener;

    /**
     * Only attribute-taking constructors exist, so the view is meant to be created from layout
     * XML.
     */
    public LayoutTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutTitle(Context context, @Nullable AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        mBinding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.ivBack.setOnClickListener(
                v -> {
                    if (mListener != null) {
                        mListener.onClickBack();
                    }
                });

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            String title = typedArray.getString(8);
            mBinding.tvTitle.setText(title);
            // Without the attribute the background is white, which keeps the divider visible.
            int bgColor = typedArray.getColor(7, Color.WHITE);
            mBinding.titleBar.setBackgroundColor(bgColor);
            int tintColor = typedArray.getColor(6, 0);
            // A tint of 0 means the attribute was absent, and the back icon and text keep the
            // colors set in the layout.
            if (tintColor != 0) {  // 属性有值修改图标以及字体颜色
                mBinding.ivBack.setImageTintList(ColorStateList.valueOf(tintColor));
                mBinding.tvTitle.setTextColor(tintColor);
            }
            // The divider is hidden only when the resolved background color is exactly 0, for
            // example a transparent color given in XML.
            mBinding.dividerLine.setVisibility(bgColor == 0 ? GONE : VISIBLE);
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public String getTitle() {
        return mBinding.tvTitle.getText().toString();
    }

    /**
     * This overloads View.setOnClickListener with this class's interface; each call replaces the
     * previous listener, and null stops back taps from being forwarded.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onClickBack();
    }
}
