/*
 * Shows bookmark page thumbnails in a grid of items, each with a submitted badge and, in selection
 * mode, a selection marker.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.BookThumbnailBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ThumbnailAdapter extends BaseQuickAdapter<BookThumbnailBean.BookMarkBean, BaseViewHolder> {
    /**
     * The context passed to the constructor, used to load thumbnail images.
     */
    private final Context mContext;
    /**
     * Fixed at construction; when false, the selection marker is hidden on every item whatever its
     * selected flag.
     */
    private boolean selectType = false;

    public ThumbnailAdapter(Context context, List<BookThumbnailBean.BookMarkBean> dataBeans, boolean setSelect) {
        super(R.layout.item_thumbnail, dataBeans);
        mContext = context;
        selectType = setSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookThumbnailBean.BookMarkBean data) {
        ImageLoader.loadImage(mContext, data.getShrinkIcon(), (ImageView) helper.getView(R.id.iv_item_thumbnail_pic));
        // The submitted badge shows only when isSubmit is exactly 1.
        helper.setVisible(R.id.iv_item_thumbnail_submit, data.getIsSubmit() == 1);
        ImageView ivItemThumbnailSelect = helper.getView(R.id.iv_item_thumbnail_select);
        ivItemThumbnailSelect.setVisibility(selectType ? View.VISIBLE : View.GONE);
        ivItemThumbnailSelect.setSelected(data.isSelected());

        // Taps on the picture reach the adapter's child-click listener rather than the item-click
        // listener.
        helper.addOnClickListener(R.id.iv_item_thumbnail_pic);
    }
}
