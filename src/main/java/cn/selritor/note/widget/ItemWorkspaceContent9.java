/*
 * Compound item view with a title and a subtitle: it inflates its bound layout into itself and,
 * when built from XML, copies two ItemWorkspace styleable strings into those text views. A missing
 * attribute reads as null and leaves its text view empty.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ItemWorkspaceContent9Binding;

public class ItemWorkspaceContent9 extends ConstraintLayout {

    private ItemWorkspaceContent9Binding mBinding;

    public ItemWorkspaceContent9(@NonNull Context context) {
        this(context, null);
    }

    public ItemWorkspaceContent9(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWorkspaceContent9(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the attribute block, since mBinding is assigned here.
        initView(context);

        if(attrs != null) {

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWorkspace);
            String text = ta.getString(5);
            String subText = ta.getString(4);
            ta.recycle();

            mBinding.text.setText(text);
            mBinding.subText.setText(subText);
        }
    }

    private void initView(@NonNull Context context) {
        mBinding = ItemWorkspaceContent9Binding.inflate(LayoutInflater.from(context), this, true);
    }
}
