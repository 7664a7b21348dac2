/*
 * Binds LessonDataPanelBean.AverageScoreDifference items to the item_lesson_average_diff row
 * layout through the BaseQuickAdapter library. Each row shows an avatar, a name and two text
 * cells, and the content and color of those two cells depend on whether the item is an
 * evaluate-level entry.
 */
package cn.selritor.note.activity.lesson;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonAverageDiffAdapter extends BaseQuickAdapter<LessonDataPanelBean.AverageScoreDifference, BaseViewHolder> {

    public LessonAverageDiffAdapter(List<LessonDataPanelBean.AverageScoreDifference> data) {
        super(R.layout.item_lesson_average_diff, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, LessonDataPanelBean.AverageScoreDifference item, List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // An empty payload list carries no partial-update keys, so the method returns before the
        // unchecked cast below.
        if (payloads.isEmpty()) return;
        List<Integer> list = (List<Integer>) (List) payloads;
        for (Integer i : list) {
            if (i == 1) {
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonDataPanelBean.AverageScoreDifference item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), ((ImageView) holder.getView(R.id.avatar)));
        // For evaluate-level items the score cell shows the school name in color_0F0828 and the
        // diff cell shows the level score; other items show score and difference, with the score
        // in color_3388ff. The diff color always comes from getDifference: "+1.5" gives
        // color_4FCC76, "-2" gives color_F5848F, and any value with neither sign gives
        // color_3388ff.
        holder
                .setText(R.id.name, item.getName())
                .setTextColor(R.id.score, mContext.getResources().getColor(item.isEvaluateLevel() ? R.color.color_0F0828 : R.color.color_3388ff))
                .setText(R.id.score, item.isEvaluateLevel() ? item.getSchoolName() : item.getScore())
                .setText(R.id.diff, item.isEvaluateLevel() ? item.getEvaluateLevelScore() : item.getDifference())
                .setTextColor(R.id.diff, mContext.getResources().getColor(item.getDifference().contains("+") ? R.color.color_4FCC76 : item.getDifference().contains("-") ? R.color.color_F5848F : R.color.color_3388ff));
    }

}
