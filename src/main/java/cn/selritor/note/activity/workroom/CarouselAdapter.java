/*
 * Binds MasterBanner items to item_carousel rows. Each row shows only the banner's image, which
 * ImageLoader loads from the banner's url into the row's iv view.
 */
package cn.selritor.note.activity.workroom;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarouselAdapter extends BaseQuickAdapter<MasterBanner, BaseViewHolder> {

    public CarouselAdapter(@Nullable List<MasterBanner> data) {
        super(R.layout.item_carousel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterBanner item) {
        // The url goes to ImageLoader exactly as the bean holds it, because this adapter does no
        // check of its own.
        ImageLoader.loadImage(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
