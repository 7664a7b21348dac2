/*
 * Binds learning-track events into a timeline of item_study_track_data_item rows. Each row shows a
 * timestamp and content text, and connector lines are hidden at the ends. When an event carries a
 * score or a pass status, the content is rebuilt by SpannableBuilder with that review text styled.
 * Taps on the content are forwarded to an optional Callback with the event's jumpId.
 */
package cn.selritor.note.activity.study.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.PathDataEntity;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.SpannableBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyTrackDataAdapter extends BaseQuickAdapter<PathDataEntity, BaseViewHolder> {
    /**
     * Optional listener; while it is null, content taps do nothing.
     */
    private Callback callback;

    public StudyTrackDataAdapter(List<PathDataEntity> data) {
        super(R.layout.item_study_track_data_item, data);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PathDataEntity item, List<Object> payloads) {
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
    protected void convert(BaseViewHolder helper, PathDataEntity item) {
        // The first row hides its top line and the last row hides its bottom line, so a single row
        // hides both.
        helper.setText(R.id.timestamp, item.timestamp)
                .setVisible(R.id.line_top, helper.getLayoutPosition() != 0)
                .setVisible(R.id.line_bottom, helper.getLayoutPosition() != getItemCount() - 1);
        String review = "";
        TextView content = helper.getView(R.id.content);
        // A non-empty score takes precedence. Otherwise a status that parses to 1 gives the passed
        // label, any other status gives the failed label, and with neither set the review stays
        // "".
        if (!TextUtils.isEmpty(item.score)) {
            review = item.score;
        } else if (!TextUtils.isEmpty(item.status)) {
            review = NumberUtil.parseInt(item.status) == 1 ? "已通过" : "未通过";
        }
        // With no review, the content is shown as plain text.
        if (TextUtils.isEmpty(review)) {
            content.setText(item.getContent());
        } else {
            // If the content contains the review text, only the part before its first occurrence
            // is kept, and the builder appends the review itself. For example, content "Homework
            // scored 90" with score "90" keeps "Homework scored ". The third argument is the
            // parsed status when only a status exists, and 1 when a score exists.
            content.setText(
                    new SpannableBuilder().studyTrackReview(item.getContent().contains(review)
                                    ? item.getContent().substring(0, item.getContent().indexOf(review))
                                    : item.getContent(),
                            review, TextUtils.isEmpty(item.score) ? NumberUtil.parseInt(item.status) : 1,
                            item.isEnableJump == 1));
        }
        // The listener is replaced on every bind so that it captures the item now shown. It fires
        // only when a callback is set and isEnableJump is 1.
        content.setOnClickListener(v -> {
            if (callback != null && item.isEnableJump == 1) {
                callback.onClick(item.jumpId);
            }
        });
    }

    /**
     * Receives the jumpId of a tapped event that allows jumping.
     */
    public interface Callback {
        void onClick(String id);
    }
}
