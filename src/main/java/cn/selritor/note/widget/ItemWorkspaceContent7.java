/*
 * Compound item view: it inflates its bound layout as children of itself and, when built from XML,
 * fills a title, a subtitle and three icon slots from the ItemWorkspace styleable. The two shorter
 * constructors pass through to the three-argument one, so inflation happens on every construction
 * path.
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
import cn.selritor.note.databinding.ItemWorkspaceContent7Binding;

public class ItemWorkspaceContent7 extends ConstraintLayout {

    private ItemWorkspaceContent7Binding mBinding;

    public ItemWorkspaceContent7(@NonNull Context context) {
        this(context, null);
    }

    public ItemWorkspaceContent7(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWorkspaceContent7(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come first, because mBinding stays null until initView runs and the
        // attribute block below writes through it.
        initView(context);

        // Instances built in code with no attributes keep whatever the inflated layout itself
        // defines.
        if(attrs != null) {

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);
            String text = ta.getString(5);
            String subText = ta.getString(4);
            Drawable icon = ta.getDrawable(1);
            Drawable icon2 = ta.getDrawable(2);
            Drawable icon3 = ta.getDrawable(3);
            // Recycled once all five values are read; the local strings and drawables stay usable
            // after recycling.
            ta.recycle();

            mBinding.text.setText(text);
            mBinding.subText.setText(subText);

            mBinding.icon.setImageDrawable(icon);
            mBinding.icon2.setImageDrawable(icon2);
            mBinding.icon3.setImageDrawable(icon3);
        }
    }

    private void initView(@NonNull Context context) {
        mBinding = ItemWorkspaceContent7Binding.inflate(LayoutInflater.from(context), this, true);
    }
}
