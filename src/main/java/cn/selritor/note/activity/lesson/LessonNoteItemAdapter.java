/*
 * Binds each lesson note as a grid or list cell showing the note's name and cover image, loaded
 * through ImageLoader. It has no click handling of its own, so callers attach any listeners.
 */
package cn.selritor.note.activity.lesson;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonNoteItemAdapter extends BaseQuickAdapter<LessonNote.NoteBean, BaseViewHolder> {
    public LessonNoteItemAdapter(List<LessonNote.NoteBean> data) {
        super(R.layout.item_lesson_note_item, data);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LessonNote.NoteBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Integer p : (List<Integer>) (List) payloads) {

        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonNote.NoteBean item) {
        // The title and cover are rebound on every convert because recycled holders keep the
        // previous note's content.
        helper.setText(R.id.title, item.getName());
        ImageLoader.loadImage(mContext, item.getCover(), (ImageView) helper.getView(R.id.cover));
    }
}
