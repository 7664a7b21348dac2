/*
 * RecyclerView adapter for item_lesson_note rows, one per book collection, showing the book name,
 * a sealed marker and the cover image.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonNoteAdapter extends BaseQuickAdapter<CloudBookBean.BookCollectionBean, BaseViewHolder> {

    public LessonNoteAdapter(List<CloudBookBean.BookCollectionBean> data) {
        super(R.layout.item_lesson_note, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CloudBookBean.BookCollectionBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (int p : (List<Integer>) (List) payloads) {
            switch (p) {
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudBookBean.BookCollectionBean item) {
        // The sealed marker is visible only when getIsSealed is exactly "1". TextUtils.equals
        // treats a null value as not equal, so the marker stays hidden.
        helper.setText(R.id.title, item.getBookName()).setVisible(R.id.sealed, TextUtils.equals("1", item.getIsSealed()));
        // The cover is loaded through ImageLoader with the adapter's context into the row's cover
        // view.
        ImageLoader.loadImage(mContext, item.getCover(), helper.getView(R.id.cover));
    }
}
