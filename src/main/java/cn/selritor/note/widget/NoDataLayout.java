/*
 * A ConstraintLayout built from code with a context. It inflates the no-data layout through view
 * binding and attaches it to itself as a child.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.databinding.LayoutNoDataBinding;

public class NoDataLayout extends ConstraintLayout {


    private LayoutNoDataBinding mBinding;

    public NoDataLayout(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context mContext) {
        mBinding = LayoutNoDataBinding.inflate(LayoutInflater.from(mContext), this, true);
    }
}
