/*
 * Contact-list header row that inflates its binding and applies ItemContactHead attributes: an
 * icon resource, label text, left head visibility (default shown) and arrow visibility (default
 * hidden). After inflation, callers can change the icon and the label or show an unread count
 * badge. Without attributes, the inflated layout stays as it is.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemContactHeadBinding;

public class ItemContactHead extends ConstraintLayout {


    private final ItemContactHeadBinding mBinding;

    public ItemContactHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemContactHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ItemContactHeadBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemContactHead);
            // The icon is read as a plain integer, so it must be a resource id. The default is 0.
            int resId = typedArray.getInt(0, 0);
            mBinding.ivItemContactHead.setImageResource(resId);
            String str = typedArray.getString(3);
            // Missing or empty text keeps the layout's default label.
            if (str != null && str.length() > 0) {
                mBinding.tvItemContactHead.setText(str);
            }
            boolean showLeftHead = typedArray.getBoolean(1, true);
            if (!showLeftHead) {
                mBinding.viewItemContactHead.setVisibility(GONE);
            } else {
                mBinding.viewItemContactHead.setVisibility(VISIBLE);
            }
            // The arrow is hidden unless the attribute is true.
            boolean flagShowArrow = typedArray.getBoolean(2, false);
            if (flagShowArrow) {
                mBinding.viewItemContactHeadArrow.setVisibility(VISIBLE);
            } else {
                mBinding.viewItemContactHeadArrow.setVisibility(GONE);
            }
            typedArray.recycle();
        }
    }

    /**
     * Positive counts are shown as digits, for example 3 becomes "3". Zero and negative values
     * hide the badge.
     */
    public void setMessage(int message) {
        if (message > 0) {
            mBinding.tvItemContactCount.setText(message + "");
            mBinding.tvItemContactCount.setVisibility(VISIBLE);
        } else {
            mBinding.tvItemContactCount.setVisibility(GONE);
        }
    }

    /**
     * Null or empty tips are ignored, keeping the current label.
     */
    public void setTip(String tip) {
        if (tip != null && tip.length() > 0) {
            mBinding.tvItemContactHead.setText(tip);
        }
    }

    /**
     * Sets the image content, unlike the background-based setIcon of the other rows.
     */
    public void setIcon(int icon) {
        mBinding.ivItemContactHead.setImageResource(icon);
    }
}
