/*
 * Compound view that inflates its layout into itself and, when built from XML, fills its
 * background, title and subtitle from the ItemWorkspace attributes; views built in code keep the
 * layout's own values.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemCaseModuleBinding;

public class ItemCaseModule extends ConstraintLayout {

    private ItemCaseModuleBinding mBinding;

    public ItemCaseModule(Context context) {
        this(context, null);
    }

    public ItemCaseModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCaseModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first because the attribute step below writes into the binding.
        initView(context);

        if (attrs != null) {
            // Attributes are read by position in the ItemWorkspace styleable: 5 title, 4 subtitle,
            // 0 background; an unset one yields null.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);
            String text = ta.getString(5);
            String subText = ta.getString(4);
            Drawable bg = ta.getDrawable(0);
            // Recycled once all values are copied out, before any view is touched.
            ta.recycle();
            mBinding.root.setBackground(bg);
            mBinding.text.setText(text);
            mBinding.subText.setText(subText);
        }

    }

    private void initView(Context context) {
        mBinding = ItemCaseModuleBinding.inflate(LayoutInflater.from(context), this, true);
    }

}
