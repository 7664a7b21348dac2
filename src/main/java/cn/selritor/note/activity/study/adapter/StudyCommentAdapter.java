/*
 * Binds lesson comments into item_study_comment_item rows with a timestamp, a user name, an avatar
 * and the message content. Each full bind fills all four views, and the content view is removed
 * from the layout when the comment has no text.
 */
package cn.selritor.note.activity.study.adapter;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.prepare.LessonCommentItemBean;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyCommentAdapter extends BaseQuickAdapter<LessonCommentItemBean, BaseViewHolder> {

    public StudyCommentAdapter(List<LessonCommentItemBean> data) {
        super(R.layout.item_study_comment_item, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonCommentItemBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                case 0:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCommentItemBean item) {
        // setGone with true keeps the content view shown, so null or "" content makes it gone and
        // the row shrinks.
        helper.setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.name, item.getUserName())
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()));
        // The content goes through Utils.onMessage rather than setText, and this call runs even
        // when the view was just hidden.
        Utils.onMessage(helper.getView(R.id.content), item.getContent());
        // The avatar is loaded from the user's avatar value without a placeholder argument.
        ImageLoader.loadImage(mContext, item.getUserAvatar(), helper.getView(R.id.avatar));
    }
}
