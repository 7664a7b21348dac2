/*
 * Binds each LessonMainer row: it loads the avatar, fills the text fields and shows or hides the
 * status view. It also drives a nested RecyclerView of the item's process steps through a
 * LessonGroupIndicatorAdapter, which is created once per row view and then reused on every later
 * bind.
 */
package cn.selritor.note.activity.lesson.group;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupDetailMainerAdapter extends BaseQuickAdapter<LessonMainer, BaseViewHolder> {

    public LessonGroupDetailMainerAdapter(List<LessonMainer> data) {
        super(R.layout.item_lesson_group_detail_mainer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonMainer item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));

        // The status view is visible only while getStatus() is non-zero, so a status of 0 hides
        // it.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.title, item.getTitle())
                .setText(R.id.grade, item.getGrade())
                .setText(R.id.version, item.getVersion())
                .setText(R.id.textbook, item.getTextbook())
                .setText(R.id.section, item.getFormatSection())
                .setGone(R.id.status, 0 != item.getStatus());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Recycled rows keep their nested adapter, so only the first bind creates one. Later binds
        // reset its item, end flag (status 2) and step list.
        if (null == recyclerView.getAdapter()) {
            recyclerView.setAdapter(new LessonGroupIndicatorAdapter(item.getProcessList())
                    .setData(item)
                    .setIsEnd(2 == item.getStatus()));
        } else {
            LessonGroupIndicatorAdapter adapter = (LessonGroupIndicatorAdapter) recyclerView.getAdapter();
            // The item and end flag are set before setNewData, so the refresh that setNewData
            // triggers already uses the current row's state.
            adapter.setData(item).setIsEnd(2 == item.getStatus());
            adapter.setNewData(item.getProcessList());
        }
    }
}
