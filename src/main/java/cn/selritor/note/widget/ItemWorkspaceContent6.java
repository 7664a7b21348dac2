/*
 * Compound view that inflates its layout into itself and, when built from XML, sets title,
 * subtitle and three icons from the ItemWorkspace attributes; its background is left as the layout
 * defines it.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemWorkspaceContent6Binding;

public class ItemWorkspaceContent6 extends ConstraintLayout {

    private ItemWorkspaceContent6Binding mBinding;

    public ItemWorkspaceContent6(Context context) {
        this(context, null);
    }

    public ItemWorkspaceContent6(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWorkspaceContent6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first so the binding exists when the attributes are applied.
        initView(context);

        if (attrs != null) {
            // Values are read by position in the ItemWorkspace styleable: 5 title, 4 subtitle, 1
            // to 3 the icons.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);
            String text = ta.getString(5);
            String subText = ta.getString(4);
            Drawable icon = ta.getDrawable(1);
            Drawable icon2 = ta.getDrawable(2);
            Drawable icon3 = ta.getDrawable(3);
            // Recycled once all values are copied out, before any view is touched.
            ta.recycle();

            // An unset attribute arrives as null and clears that text or icon.
            mBinding.text.setText(text);
            mBinding.subText.setText(subText);
            mBinding.icon.setImageDrawable(icon);
            mBinding.icon2.setImageDrawable(icon2);
            mBinding.icon3.setImageDrawable(icon3);
        }

    }

    private void initView(Context context) {
        mBinding = ItemWorkspaceContent6Binding.inflate(LayoutInflater.from(context), this, true);
    }

}
