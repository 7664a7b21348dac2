/*
 * Lists notebooks grouped into sections. A header row shows the section title with an icon looked
 * up by resource name. An item row shows the notebook's cover, name, a finished badge and writing
 * progress. A cover equal to GlobalNoteBook.DEFAULT_COVER shows a local add-cover image and hides
 * the name.
 */
package cn.selritor.note.adapter;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.bean.SectionNoteBook;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CheckableTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoteAdapter extends BaseSectionQuickAdapter<SectionNoteBook, BaseViewHolder> {

    public NoteAdapter(List<SectionNoteBook> data) {
        super(R.layout.item_note, R.layout.head_note, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, SectionNoteBook item) {
        helper.setText(R.id.title, item.header);
        CheckableTextView title = helper.getView(R.id.title);
        // The icon is resolved by name from the mipmap folder at runtime. An unknown name yields
        // 0, which leaves no left drawable.
        title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getIdentifier(item.getResource(), "mipmap", mContext.getPackageName()), 0, 0, 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionNoteBook entity) {
        CloudBookBean.BookCollectionBean item = entity.t;
        if (GlobalNoteBook.DEFAULT_COVER.equals(item.getCover())) {
            ImageLoader.loadImage(mContext, R.mipmap.bg_default_add_cover, (ImageView) helper.getView(R.id.iv_item_note_cover));
            // The name is hidden here and shown again in the other branch, because a recycled row
            // keeps its last visibility.
            helper.setGone(R.id.iv_item_note_name, false);
        } else {
            helper.setVisible(R.id.iv_item_note_name, true);
            ImageLoader.loadImage(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_item_note_cover));
            helper.setText(R.id.iv_item_note_name, item.getBookName());
        }
        // Only a sealed value of exactly "1" shows the finished badge, and getIsSealed must not
        // return null.
        helper.setVisible(R.id.iv_item_note_finish, item.getIsSealed().equals("1"));
        helper.setProgress(R.id.indicator, (int) item.getWritingProgress());
    }
}
