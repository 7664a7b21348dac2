/*
 * Binds items awaiting review into item_study_review rows that show a title, the submitter's name,
 * school and avatar, a date and a score. The status icon depends on the adapter's type and is the
 * same for every row.
 */
package cn.selritor.note.activity.study.adapter;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyReviewAdapter extends BaseQuickAdapter<StudyEntity, BaseViewHolder> {
    /**
     * Chosen at construction: 1 shows the homework icon on every row, and any other value shows
     * the task icon.
     */
    private final int type;

    public StudyReviewAdapter(int type, List<StudyEntity> data) {
        super(R.layout.item_study_review, data);
        this.type = type;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, StudyEntity item, List<Object> payloads) {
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
    protected void convert(BaseViewHolder helper, StudyEntity item) {
        // The score is shown as String.valueOf(item.score), and that same text drives the view's
        // visibility.
        helper.setText(R.id.title, item.title)
                .setImageResource(R.id.status, type == 1 ? R.mipmap.icon_study_review_homework : R.mipmap.icon_study_review_task)
                .setText(R.id.name, item.userName)
                .setText(R.id.school, item.school)
                .setText(R.id.date, item.date)
                .setVisible(R.id.score, !TextUtils.isEmpty(String.valueOf(item.score)))
                .setText(R.id.score, String.valueOf(item.score));

        // The submitter's avatar is loaded through the portrait variant of the loader.
        ImageLoader.loadImagePortrait(
                mContext,
                item.userAvatar,
                helper.getView(R.id.cover));
    }
}
