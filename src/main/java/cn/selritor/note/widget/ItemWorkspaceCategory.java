/*
 * Compound view that inflates its layout into itself and, when built from XML, sets its label from
 * the ItemWorkspace attributes.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemWorkspaceCategoryBinding;

public class ItemWorkspaceCategory extends ConstraintLayout {

    private ItemWorkspaceCategoryBinding mBinding;

    public ItemWorkspaceCategory(Context context) {
        // Code-built views pass no attributes and keep the layout's own label.
        this(context, null);
    }

    public ItemWorkspaceCategory(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWorkspaceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must run before the label is set through the binding.
        initView(context);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);
            // Only position 5 of the ItemWorkspace styleable is used here; if it is unset the
            // label becomes null.
            String text = ta.getString(5);
            ta.recycle();
            mBinding.text.setText(text);
        }
    }

    private void initView(Context context) {
        mBinding = ItemWorkspaceCategoryBinding.inflate(LayoutInflater.from(context), this, true);
    }

}
