/*
 * Binds attachment rows, each with a title, a type icon and optional download and delete buttons.
 * The activity's child-click listener receives the button clicks, and setDeletable, set before
 * each refresh, decides whether delete can appear.
 */
package cn.selritor.note.activity.lesson.group;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupDetailAttachmentAdapter extends BaseQuickAdapter<LessonFile, BaseViewHolder> {
    /**
     * When false, both the download and delete buttons are hidden; the one-argument constructor
     * sets it to true.
     */
    private boolean operate;
    private boolean deletable;

    /**
     * Does not refresh the rows by itself, so it takes effect when the data is next bound (the
     * activity calls setNewData right after).
     */
    public LessonGroupDetailAttachmentAdapter setDeletable(boolean deletable) {
        this.deletable = deletable;
        return this;
    }

    public LessonGroupDetailAttachmentAdapter(List<LessonFile> data) {
        super(R.layout.item_lesson_group_detail_attachment, data);
        this.operate = true;
    }

    public LessonGroupDetailAttachmentAdapter(List<LessonFile> data, boolean operate) {
        super(R.layout.item_lesson_group_detail_attachment, data);
        this.operate = operate;
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonFile item) {
        helper.addOnClickListener(R.id.download, R.id.delete);
        helper.setText(R.id.text, item.title)
                .setGone(R.id.download, operate)
                .setGone(R.id.delete, operate && deletable && item.isMime())
                .setImageResource(R.id.img,
                        Utils.getMimeTypeByFileName(item.title));
    }
}
