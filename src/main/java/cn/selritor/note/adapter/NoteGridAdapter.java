/*
 * Shows notebook pages in a grid, each with a thumbnail and a page title. In normal mode each page
 * also gets badges for comment count, attachment count and whether it is written. In mark mode,
 * fixed at construction, all three badges are hidden and a mark icon shows instead. A payload of 0
 * refreshes only the comment badge, so a new comment count is redrawn without reloading the
 * thumbnail.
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

public class NoteGridAdapter extends BaseQuickAdapter<NoteCloudBookBean.DataBean, BaseViewHolder> {
    /**
     * 标签模式
     */
    private final boolean markMode;

    /**
     * The mark flag sets mark mode for the adapter's lifetime; there is no setter to change it.
     */
    public NoteGridAdapter(List<NoteCloudBookBean.DataBean> data, boolean mark) {
        super(R.layout.item_note_grid, data);
        this.markMode = mark;
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, NoteCloudBookBean.DataBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object obj : payloads) {
            // Each payload must be an Integer. Only the comment badge's visibility and count are
            // rewritten.
            if ((int) obj == 0) {
                helper.setVisible(R.id.comment, !markMode && item.getCommentCount() > 0)
                        .setText(R.id.comment, String.valueOf(item.getCommentCount()));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteCloudBookBean.DataBean item) {
        ImageLoader.loadImage(mContext, item.getShrinkIcon(), (ImageView) helper.getView(R.id.cover));
        // The title is built from the page number: page 5 gives 第5页. Each badge shows only outside
        // mark mode and only when its count is above zero, so a page with 0 comments has no
        // comment badge.
        helper.setText(R.id.title, "第" + item.getExercisePage() + "页")
                .setVisible(R.id.mark, markMode)
                .setVisible(R.id.comment, !markMode && item.getCommentCount() > 0)
                .setText(R.id.comment, String.valueOf(item.getCommentCount()))
                .setVisible(R.id.attachments, !markMode && item.getFileCount() > 0)
                .setText(R.id.attachments, String.valueOf(item.getFileCount()))
                .setVisible(R.id.write, !markMode && item.isWrite());
    }
}
