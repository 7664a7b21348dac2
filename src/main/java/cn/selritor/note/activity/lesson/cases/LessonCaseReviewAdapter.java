/*
 * Binds each review row to its avatar image, time text and level icon. convertPayloads casts each
 * payload to Integer and performs no work for any value.
 */
package cn.selritor.note.activity.lesson.cases;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonCaseReviewAdapter extends BaseQuickAdapter<LessonCaseReview, BaseViewHolder> {

    public LessonCaseReviewAdapter(List<LessonCaseReview> data) {
        super(R.layout.item_lesson_case_review, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonCaseReview item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        } else {
            // Payloads are cast to Integer, so any other payload type fails at runtime; case 0
            // does nothing.
            for (Integer payload : (List<Integer>) (List<?>) payloads) {
                switch (payload) {
                    case 0:
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCaseReview item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.timestamp, item.getTime())
                .setImageResource(R.id.level, item.getEvaluateLevelResource());
    }
}
