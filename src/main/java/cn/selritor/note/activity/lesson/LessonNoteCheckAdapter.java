/*
 * RecyclerView adapter in which each row is one group of note pages. A nested
 * LessonNoteItemAdapter shows the group's pages, and the indicator icon is selected only when
 * every page in the group is selected. A payload of 0 refreshes just that indicator. Tapping a
 * page fills LookPictureMessageActivity's static list with the group's covers and opens it at that
 * page.
 */
package cn.selritor.note.activity.lesson;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.LookPictureBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.stream.Collectors;

import java.util.List;

public class LessonNoteCheckAdapter extends BaseQuickAdapter<List<LessonNote.NoteBean>, BaseViewHolder> {

    public LessonNoteCheckAdapter(List<List<LessonNote.NoteBean>> data) {
        super(R.layout.item_lesson_note_check, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, List<LessonNote.NoteBean> item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Payloads are treated as Integer codes; code 0 recomputes the indicator without rebinding
        // the nested list.
        for (int p : (List<Integer>) (List) payloads) {
            switch (p) {
                case 0:
                    ImageView iv = helper.getView(R.id.indicator);
                    // For example, 3 pages with 2 selected gives 3 != 2, so not selected; an empty
                    // group gives 0 == 0, so selected.
                    iv.setSelected(item.size() == item.stream().filter(bean -> bean.isSelected()).count());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LessonNote.NoteBean> item) {
        // Taps on the indicator are delivered to the adapter's child-click listener, which the
        // host sets.
        helper.addOnClickListener(R.id.indicator);
        ImageView iv = helper.getView(R.id.indicator);
        iv.setSelected(item.size() == item.stream().filter(bean -> bean.isSelected()).count());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A recycled row keeps its nested adapter and only swaps in this group's pages.
        if (recyclerView.getAdapter() == null)
            recyclerView.setAdapter(new LessonNoteItemAdapter(item));
        else ((LessonNoteItemAdapter) recyclerView.getAdapter()).setNewData(item);
        ((LessonNoteItemAdapter) recyclerView.getAdapter()).setOnItemClickListener((adapter, view, position) -> {
            // The static list is rebuilt from this group on each tap, so position indexes covers
            // in the same order as the nested list.
            LookPictureMessageActivity.mList = item.stream().map(bean -> new LookPictureBean().setPath(bean.getCover())).collect(Collectors.toList());
            LookPictureMessageActivity.startActivity(mContext, position);
        });
    }
}
