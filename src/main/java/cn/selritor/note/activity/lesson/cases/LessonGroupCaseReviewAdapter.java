/*
 * Binds each review record to the item layout. It loads the avatar image through ImageLoader, sets
 * the time text and shows the level image resource that the record supplies.
 */
package cn.selritor.note.activity.lesson.cases;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 案例评审
 */
public class LessonGroupCaseReviewAdapter extends BaseQuickAdapter<LessonGroupCaseReview, BaseViewHolder> {

    public LessonGroupCaseReviewAdapter(List<LessonGroupCaseReview> data) {
        super(R.layout.item_lesson_group_case_review, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonGroupCaseReview item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Empty payloads mean a full bind, so there is nothing further to do here.
        if (payloads.isEmpty()) {
            return;
        }
        // Non-empty payloads are treated as a list of Integer values.
        for (Integer integer : (List<Integer>) (List<?>) payloads) {
            integer.intValue();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonGroupCaseReview item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.timestamp, item.getTime()).setImageResource(R.id.level, item.getEvaluateLevelResource());
    }
}
