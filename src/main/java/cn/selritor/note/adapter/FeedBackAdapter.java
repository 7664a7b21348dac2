/*
 * Shows the images picked for a feedback form in a grid. An item whose path equals ADD is a
 * placeholder tile that shows the upload image instead of a picked file. Picked images get a
 * visible delete icon. Its clicks, and clicks on every image including the placeholder, go to the
 * child-click listener.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * This field shadows the base adapter's mContext, so image loading uses the context passed to
     * the constructor.
     */
    private final Context mContext;

    public static final String ADD = "add";


    public FeedBackAdapter(Context mContext, List<LocalMedia> data) {
        super(R.layout.item_feed_back, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // The placeholder gets neither a delete icon nor a delete listener.
        if (ADD.equals(item.getPath())) {
            ImageLoader.loadImage(mContext, R.mipmap.bg_upload_feed_back_pic, (ImageView) helper.getView(R.id.iv_item_feed_back));
            helper.setVisible(R.id.iv_item_feed_back_delete, false);
        } else {
            ImageLoader.loadImage(mContext, item.getPath(), (ImageView) helper.getView(R.id.iv_item_feed_back));
            helper.setVisible(R.id.iv_item_feed_back_delete, true);
            helper.addOnClickListener(R.id.iv_item_feed_back_delete);
        }
        helper.addOnClickListener(R.id.iv_item_feed_back);
    }
}
