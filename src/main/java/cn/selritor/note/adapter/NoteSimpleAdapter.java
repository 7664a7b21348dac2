/*
 * Binds MyBook rows to the item_note layout. A full bind loads the cover through ImageLoader,
 * shows the book name, shows a finish badge for sealed books and sets the selection mark. A
 * payload bind with code 0 only refreshes that selection mark.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.room.MyBook;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoteSimpleAdapter extends BaseQuickAdapter<MyBook, BaseViewHolder> {

    /**
     * Context that each bind passes to ImageLoader for the cover; it is fixed at construction.
     */
    private final Context mContext;


    public NoteSimpleAdapter(Context context, List<MyBook> list) {
        super(R.layout.item_note, list);
        mContext = context;
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, MyBook item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Object payload : payloads) {
            // Each payload is unboxed to int, so it must be an Integer; codes other than 0 are
            // ignored.
            switch ((int) payload) {
                case 0:
                    // Code 0 redraws only the selection mark, without reloading the cover: it is
                    // visible when type is 100 and removed from the layout otherwise.
                    helper.setGone(R.id.selected, item.type == 100);
                    break;
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MyBook bean) {
        helper.setVisible(R.id.iv_item_note_name, true);
        ImageView imageView = helper.getView(R.id.iv_item_note_cover);
        ImageLoader.loadImage(mContext, bean.cover, imageView);
        helper.setText(R.id.iv_item_note_name, bean.bookName);
        // Only isSealed equal to 1 shows the finish badge; any other value hides it but keeps its
        // space.
        helper.setVisible(R.id.iv_item_note_finish, bean.isSealed == 1);
        helper.setGone(R.id.selected, bean.type == 100);
    }
}
