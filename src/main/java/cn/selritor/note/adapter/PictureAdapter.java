/*
 * Shows images loaded from path strings, each with a delete button whose clicks go to the
 * child-click listener with that row's position.
 */
package cn.selritor.note.adapter;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(List<String> data) {
        super(R.layout.item_pic_with_delete, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.delete);
        ImageLoader.loadImage(mContext, item, (ImageView) helper.getView(R.id.avatar));
    }
}
