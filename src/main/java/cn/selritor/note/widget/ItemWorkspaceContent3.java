/*
 * Compound view that inflates its layout into itself and, when built from XML, sets title,
 * subtitle and two icons from the ItemWorkspace attributes and tints its root background with one
 * colour; views built in code keep the layout's values.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemWorkspaceContent3Binding;

public class ItemWorkspaceContent3 extends ConstraintLayout {

    private ItemWorkspaceContent3Binding mBinding;

    public ItemWorkspaceContent3(Context context) {
        this(context, null);
    }

    public ItemWorkspaceContent3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWorkspaceContent3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first so the binding exists when the attributes are applied.
        initView(context);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);

            String text = ta.getString(5);
            String subText = ta.getString(4);
            Drawable icon = ta.getDrawable(1);
            Drawable icon2 = ta.getDrawable(2);
            // Position 6 gives the tint; when it is unset the color_E3EEFF resource is used
            // instead.
            int color = ta.getColor(6, getContext().getResources().getColor(R.color.color_E3EEFF));
            ta.recycle();

            // One empty state set matches every view state, so the tint stays the same when
            // pressed, focused or disabled.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{new int[0]},
                    new int[]{color}
            );
            // A tint changes only the colour of the root's background, not its shape.
            mBinding.root.setBackgroundTintList(colorStateList);
            mBinding.text.setText(text);
            mBinding.subText.setText(subText);
            mBinding.icon.setImageDrawable(icon);
            // Positions 1 and 2 of the styleable feed the two icons; an unset one is null and
            // leaves that icon empty.
            mBinding.icon2.setImageDrawable(icon2);
        }
    }

    private void initView(Context context) {
        mBinding = ItemWorkspaceContent3Binding.inflate(LayoutInflater.from(context), this, true);
    }
}
