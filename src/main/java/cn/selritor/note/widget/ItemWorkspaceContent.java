/*
 * Compound view that inflates its layout into itself and, when built from XML, takes its
 * background, title, subtitle and icon from the ItemWorkspace attributes; views built in code keep
 * the layout's values.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemWorkspaceContentBinding;

public class ItemWorkspaceContent extends ConstraintLayout {

    private ItemWorkspaceContentBinding mBinding;

    public ItemWorkspaceContent(Context context) {
        this(context, null);
    }

    public ItemWorkspaceContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWorkspaceContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        if (attrs != null) {
            // Values are read by position in the ItemWorkspace styleable: 5 title, 4 subtitle, 0
            // background, 1 icon.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);
            String text = ta.getString(5);
            String subText = ta.getString(4);
            Drawable bg = ta.getDrawable(0);
            Drawable icon = ta.getDrawable(1);
            ta.recycle();
            // An unset background or icon arrives as null, which clears whatever the layout had.
            mBinding.root.setBackground(bg);
            mBinding.text.setText(text);
            mBinding.subText.setText(subText);
            mBinding.icon.setImageDrawable(icon);
        }

    }

    private void initView(Context context) {
        mBinding = ItemWorkspaceContentBinding.inflate(LayoutInflater.from(context), this, true);
    }

}
