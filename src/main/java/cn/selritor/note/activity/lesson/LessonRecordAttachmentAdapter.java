/*
 * Shows a record's attachments and videos. Item type 1 uses the attachment layout, with a title
 * and a file-type icon chosen from the path. Item type 2 uses the video layout, with a cover image
 * that plays the path when tapped. Each row has a delete button that is hidden when the record is
 * published, and its clicks go to the adapter's child-click listener.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程笔记 附件/视频 Adapter
 */

public class LessonRecordAttachmentAdapter extends BaseMultiItemQuickAdapter<LessonFile, BaseViewHolder> {

    /**
     * Read at bind time, so a change shows only on rows bound afterwards.
     */
    private boolean isPublished;

    public LessonRecordAttachmentAdapter(List<LessonFile> data) {
        super(data);
        addItemType(1, R.layout.item_lesson_record_attachment);
        addItemType(2, R.layout.item_lesson_record_video);
    }

    public LessonRecordAttachmentAdapter setPublished(boolean published) {
        isPublished = published;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonFile item) {
        helper.setVisible(R.id.delete, !isPublished).addOnClickListener(R.id.delete);
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.text, item.title).setImageResource(R.id.img, Utils.getMimeTypeByFileName(item.path));
                break;
            case 2:
                ImageLoader.loadImage(mContext, item.cover, R.mipmap.place_holder_video, helper.getView(R.id.player));
                // The listener is set again on every bind, so a recycled view plays the current
                // item's path.
                helper.getView(R.id.player).setOnClickListener(view -> Utils.play(mContext, item.path));
                break;
        }
    }
}
