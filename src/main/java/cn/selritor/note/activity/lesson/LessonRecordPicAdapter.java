/*
 * Shows a record's pictures as thumbnails, each with a delete button that is hidden once the
 * record is published. Delete clicks are routed to whatever item-child listener the owner adapter
 * registers.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonRecordPicAdapter extends BaseQuickAdapter<LessonFile, BaseViewHolder> {

    private boolean isPublished;

    public LessonRecordPicAdapter(@Nullable List<LessonFile> data) {
        super(R.layout.item_lesson_record_pic, data);
    }

    public LessonRecordPicAdapter setPublished(boolean published) {
        isPublished = published;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonFile item) {
        // Registering the delete view lets its clicks reach setOnItemChildClickListener rather
        // than the row click listener.
        helper.setVisible(R.id.delete, !isPublished).addOnClickListener(R.id.delete);
        ImageView cover = helper.getView(R.id.avatar);
        // Uses the cover image when one exists, and falls back to the file path otherwise.
        ImageLoader.loadImage(mContext, !TextUtils.isEmpty(item.cover) ? item.cover : item.path, cover);
    }
}
