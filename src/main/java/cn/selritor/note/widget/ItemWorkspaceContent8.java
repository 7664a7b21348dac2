/*
 * Compound item view that inflates its bound layout into itself. When built from XML, it applies a
 * drawable from the ItemWorkspace styleable as the background of the view bound as root, and
 * copies in a title and a subtitle string. Every constructor reaches the three-argument one, which
 * inflates before it reads any attributes.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemWorkspaceContent8Binding;

public class ItemWorkspaceContent8 extends ConstraintLayout {

    private ItemWorkspaceContent8Binding mBinding;

    public ItemWorkspaceContent8(@NonNull Context context) {
        this(context, null);
    }

    public ItemWorkspaceContent8(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWorkspaceContent8(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        if(attrs != null) {

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);
            // Index 0 is read as a drawable and applied below; if the attribute is missing this is
            // null, which clears that view's background.
            Drawable backgroundDrawable = ta.getDrawable(0);
            String text = ta.getString(5);
            String subText = ta.getString(4);
            // Recycled only after all three values have been pulled into locals.
            ta.recycle();

            mBinding.root.setBackground(backgroundDrawable);
            mBinding.text.setText(text);
            mBinding.subText.setText(subText);
        }
    }

    private void initView(@NonNull Context context) {
        mBinding = ItemWorkspaceContent8Binding.inflate(LayoutInflater.from(context), this, true);
    }
}
