/*
 * Smaller variant of the contact header row, using its own binding but the same ItemContactHead
 * attributes: an icon resource applied as a background, label text, left head visibility (default
 * shown) and arrow visibility (default hidden). Without attributes, the inflated layout stays as
 * it is.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemContactHeadSmallBinding;

public class ItemContactHeadSmall extends ConstraintLayout {


    private final ItemContactHeadSmallBinding mBinding;

    public ItemContactHeadSmall(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemContactHeadSmall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ItemContactHeadSmallBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemContactHead);
            // The resource id is read as an integer with default 0, and a 0 background removes the
            // background.
            int resId = typedArray.getInt(0, 0);
            mBinding.ivItemContactHead.setBackgroundResource(resId);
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
            // The arrow shows only when the attribute is true.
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
     * Replaces the icon's background drawable, matching how the constructor applies it.
     */
    public void setIcon(int icon) {
        mBinding.ivItemContactHead.setBackgroundResource(icon);
    }
}
