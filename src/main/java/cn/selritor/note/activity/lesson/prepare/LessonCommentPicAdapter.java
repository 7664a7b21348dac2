/*
 * Shows one image per cell of the comment's picture grid, loading the item's cover when it is
 * non-empty and the file path otherwise.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonCommentPicAdapter extends BaseQuickAdapter<LessonFile, BaseViewHolder> {

    public LessonCommentPicAdapter(List<LessonFile> data) {
        super(R.layout.item_lesson_comment_pic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonFile item) {
        ImageView avatar = (ImageView) helper.getView(R.id.avatar);
        ImageLoader.loadImage(mContext, !TextUtils.isEmpty(item.cover) ? item.cover : item.path, avatar);
    }
}
