/*
 * Shows structural images, giving each cell margins that depend on whether its layout position is
 * even or odd before loading the item URL into the avatar view. The margins come from the sw_4dp
 * dimension, and a recycled view has all four margins rewritten on each bind.
 */
package cn.selritor.note.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.bean.StructuralImgResult;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<StructuralImgResult.DataBean, BaseViewHolder> {

    public PicAdapter(List<StructuralImgResult.DataBean> mData) {
        super(R.layout.item_pic, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, StructuralImgResult.DataBean item) {
        ImageView imageView = helper.getView(R.id.avatar);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Even positions get a left margin of 0 and sw_4dp on the other sides; odd positions get a
        // right margin of 0 instead. For example, position 3 gets sw_4dp on left, top and bottom
        // and 0 on the right.
        if (helper.getLayoutPosition() %2 == 0){
            layoutParams.leftMargin = 0;
            layoutParams.bottomMargin= layoutParams.topMargin= layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp);
        }else {
            layoutParams.bottomMargin= layoutParams.topMargin= layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp);
            layoutParams.rightMargin = 0;
        }
        // Setting the params back requests a new layout, so the changed margins take effect on
        // this bind.
        imageView.setLayoutParams(layoutParams);
        ImageLoader.loadImage(mContext, item.getUrl(), imageView);
    }
}
