/*
 * Binds each note group to one row: a selection indicator plus a nested list of the group's pages.
 * The indicator is lit only when every page in the group is selected. Clicks on the indicator are
 * passed to the activity's child-click listener. Partial refreshes with payload 0 update only the
 * indicator. Tapping a page opens the picture viewer on all of the group's covers, starting at the
 * tapped page.
 */
package cn.selritor.note.activity.lesson;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.LookPictureBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.stream.Collectors;

public class LessonNoteSelectAdapter extends BaseQuickAdapter<List<LessonNote.NoteBean>, BaseViewHolder> {
    public LessonNoteSelectAdapter(List<List<LessonNote.NoteBean>> data) {
        super(R.layout.item_lesson_note_select, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, List<LessonNote.NoteBean> item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means a full bind, which convert already handles.
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            // Payload 0 is the only one acted on; it recomputes the all-selected state, so an
            // empty group also counts as selected.
            if ((int) payload == 0) {
                ((ImageView) helper.getView(R.id.indicator)).setSelected(item.size() == item.stream().filter(LessonNote.NoteBean::isSelected).count());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LessonNote.NoteBean> item) {
        // Registers the indicator for child clicks so the activity's OnItemChildClickListener
        // receives them.
        helper.addOnClickListener(R.id.indicator);
        ((ImageView) helper.getView(R.id.indicator)).setSelected(item.size() == item.stream().filter(LessonNote.NoteBean::isSelected).count());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Recycled rows keep their nested adapter and only swap in the new group's pages.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new LessonNoteItemAdapter(item));
        } else {
            ((LessonNoteItemAdapter) recyclerView.getAdapter()).setNewData(item);
        }
        ((LessonNoteItemAdapter) recyclerView.getAdapter()).setOnItemClickListener((adapter1, view1, position1) -> {
            // The viewer reads the static list, so it must be filled before the viewer is started;
            // the tapped position indexes into that list.
            LookPictureMessageActivity.mList = item.stream().map(data -> new LookPictureBean().setPath(data.getCover())).collect(Collectors.toList());
            LookPictureMessageActivity.startActivity(mContext, position1);
        });
    }
}
