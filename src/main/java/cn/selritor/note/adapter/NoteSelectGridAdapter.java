/*
 * Shows pages in a grid for multi-selection. Each cell has a thumbnail, a 第N页 title and a select
 * marker whose selected state follows the item's flag. After an item's flag changes, notifying
 * with payload 0 updates only the marker and skips reloading the image.
 */
package cn.selritor.note.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoteSelectGridAdapter extends BaseQuickAdapter<NoteCloudBookBean.DataBean, BaseViewHolder> {

    public NoteSelectGridAdapter(List<NoteCloudBookBean.DataBean> data) {
        super(R.layout.item_note_select_grid, data);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, NoteCloudBookBean.DataBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object obj : payloads) {
            if ((int) obj == 0) {
                // Only the marker's selected state changes; the thumbnail and title bound in
                // convert stay as they are.
                helper.getView(R.id.select).setSelected(item.isSelected());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteCloudBookBean.DataBean item) {
        ImageLoader.loadImage(mContext, item.getShrinkIcon(), (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.title, "第" + item.getExercisePage() + "页");
        helper.getView(R.id.select).setSelected(item.isSelected());
    }
}
