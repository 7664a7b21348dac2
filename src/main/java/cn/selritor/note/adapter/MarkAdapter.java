package cn.selritor.note.adapter;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Bookmarked pages as thumbnails with a page label and a selection mark.
 */
public class MarkAdapter extends BaseQuickAdapter<BookMarkBean.DataBean, BaseViewHolder> {

    public MarkAdapter(List<BookMarkBean.DataBean> data) {
        super(R.layout.item_mark, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BookMarkBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_mark_pic);
        ImageView selectIv = helper.getView(R.id.iv_item_mark_select);
        ImageLoader.loadImage(mContext, item.getShrinkIcon(), imageView);
        // page_index is a format string, and the exercise page number fills its placeholder.
        helper.setText(R.id.tv_item_mark_page, String.format(mContext.getString(R.string.page_index), item.getExercisePage()));
        // The selected state drives the mark's selector drawable.
        selectIv.setSelected(item.isSelected());
        // Only thumbnail taps are reported as child clicks.
        helper.addOnClickListener(R.id.iv_item_mark_pic);
    }
}
