/*
 * Custom row that inflates its binding into itself and applies XML attributes from the
 * ItemContactHead styleable: a resource id used as the icon's background, an optional label text
 * and a flag to hide the left head view. Without attributes, the inflated layout stays as it is.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemAddContactChangeBinding;

/**
 * 增加/修改联系人
 */
public class ItemAddContactChange extends ConstraintLayout {


    private final ItemAddContactChangeBinding mBinding;

    /**
     * Delegates with defStyleAttr 0.
     */
    public ItemAddContactChange(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemAddContactChange(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ItemAddContactChangeBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemContactHead);
            // The resource id is read as a plain integer, default 0; a 0 background removes the
            // background.
            int resId = typedArray.getInt(0, 0);
            mBinding.ivItemAddContactChange.setBackgroundResource(resId);
            String str = typedArray.getString(3);
            // An empty or missing label keeps the layout's own text.
            if (str != null && str.length() > 0) {
                mBinding.tvItemAddContactChange.setText(str);
            }
            boolean showLeftHead = typedArray.getBoolean(1, true);
            if (!showLeftHead) {
                mBinding.viewItemContactHead.setVisibility(GONE);
            } else {
                mBinding.viewItemContactHead.setVisibility(VISIBLE);
            }
            typedArray.recycle();
        }
    }

    /**
     * Replaces the icon's background, not its image.
     */
    public void setIcon(int icon) {
        mBinding.ivItemAddContactChange.setBackgroundResource(icon);
    }
}
